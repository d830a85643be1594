/*
 * Persists Parcelable values as files in the app's files directory under a key and hashes files
 * with MD5. When a downloaded APK's hash matches the expected one, it launches the package
 * installer for the file through a FileProvider URI.
 */
package app.beta.upgrade.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

/* The SDK's helpers: strategies stored in the app's files dir, and the MD5-checked hand-over to the installer. */
public class UpgradeUtils {

    public static <T> T load(String key, Parcelable.Creator<T> creator) {
        File file = new File(UpgradeConfig.instance.appContext.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // The whole file is read into memory at once, with its length cast to int.
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end, so it is rewound before the creator
            // reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public static void save(String key, Parcelable value) throws Exception {
        Parcel parcel = Parcel.obtain();
        // An existing file for the key is overwritten, and exceptions reach the caller.
        try (FileOutputStream out = new FileOutputStream(new File(UpgradeConfig.instance.appContext.getFilesDir(), key))) {
            value.writeToParcel(parcel, 0);
            out.write(parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public static void remove(String key) {
        new File(UpgradeConfig.instance.appContext.getFilesDir(), key).delete();
    }

    public static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        }
        // The digest is read as a positive number and padded to 32 hex digits, so a hash whose
        // first byte is 0x0a still starts with 0a.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    /* true when the file's MD5 is the expected one; then the APK goes to the package installer */
    public static boolean verify(Context context, File file, String md5) throws Exception {
        if (file == null || !file.exists() || !md5(file).equalsIgnoreCase(md5)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.example.app.apkextract", file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the FileProvider URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}
