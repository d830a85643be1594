package com.tools.box.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /** The one loading dialog of the app: shown by showLoading, dismissed by whoever ends the work. */
    public static Dialog loadingDialog;

    /**
     * Each call creates a new dialog and overwrites loadingDialog, so only the latest one can be
     * dismissed through the field.
     */
    public static void showLoading(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(0, DensityUtils.dpToPx(context, 24), 0, DensityUtils.dpToPx(context, 24));
        // It is not cancelable: back and outside taps leave it open until code dismisses it.
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(progressBar).setCancelable(false).create();
        loadingDialog.show();
    }

    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the storage permission when it is missing and shows the loading dialog for the work that follows. */
    public static void requestStoragePermission(Activity activity) {
        if (!hasStoragePermission(activity)) {
            // Request code 1 is used. The answer arrives in the activity's
            // onRequestPermissionsResult, not here.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // The dialog is shown right away, whether the permission was already held or is still
        // being asked for.
        showLoading(activity);
    }

    /** Writes the bitmap as PNG to external storage + dir + name; answers its path, or null when it cannot be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        // dir is joined to the storage root as it is, so it must begin with a separator, e.g.
        // "/Pictures".
        File folder = new File(FileUtils.getExternalStoragePath() + dir);
        // The result of mkdirs is not checked. A folder that cannot be made shows up as the open
        // below failing, which gives null.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
