package com.tools.box.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The root of the shared external storage, without a trailing slash. */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The file path of a picked Uri; a content Uri with no file behind it is copied to the cache first. */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Media providers may expose the path in the DATA column. Any failure here falls through
        // to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // Slashes and colons in the last segment are replaced so it becomes one file name in the
        // cache, e.g. image:42 becomes image_42. The same segment overwrites the earlier copy.
        File file = new File(context.getCacheDir(), uri.getLastPathSegment().replace('/', '_').replace(':', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // The result is null when the stream cannot be opened or the copy fails.
            return null;
        }
    }
}
