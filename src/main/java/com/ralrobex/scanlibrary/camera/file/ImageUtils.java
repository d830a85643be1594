/*
 * Reads, measures and recompresses photo files at given paths.
 */
package com.ralrobex.scanlibrary.camera.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/* Photo files of the camera: read, size, and the smaller JPEG that is sent to the services. */
public final class ImageUtils {
    public static byte[] readFileByBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    public static String getFileSize(String path) {
        // Whole kilobytes by integer division: 1535 bytes gives 1KB, and anything under 1024 gives
        // 0KB.
        return new File(path).length() / 1024 + "KB";
    }

    public static String compressQuality(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Written beside the source as compress_ plus its name, replacing any earlier file of that
        // name.
        File out = new File(new File(path).getParentFile(), "compress_" + new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } catch (IOException e) {
            // On a write failure the original path is returned, so the caller still gets a file to
            // use.
            return path;
        }
        return out.getAbsolutePath();
    }
}
