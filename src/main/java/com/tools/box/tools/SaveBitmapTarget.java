/*
 * Glide target that stores a loaded web image and registers it with the gallery. Once the bitmap
 * is ready, it writes a PNG on a new thread and asks the media scanner to index the file. In the
 * scan callback it broadcasts the file, closes the shared loading dialog and shows a success alert
 * with the saved path. If saving yields no path, it only closes the dialog.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tools.box.R;
import com.tools.box.utils.BitmapUtils;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveBitmapTarget extends SimpleTarget<Bitmap> {
    final WebPictureActivity.ImageAdapter host;
    final View targetView;

    SaveBitmapTarget(WebPictureActivity.ImageAdapter host, View targetView) {
        this.host = host;
        this.targetView = targetView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Encoding and writing run on a separate thread, so the caller's thread is not held during
        // the save.
        new Thread(() -> {
            String imgPath;
            // The name holds only hour, minute and second, so 14:05:09 gives Image-14-05-09.png; a
            // null return means nothing was saved.
            if ((imgPath = BitmapUtils.saveBitmap(targetView.getContext(), bitmap, "/工具箱/网页图片提取/", "Image-" +
                    new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png")) != null) {
                // The view's context is cast to Activity, so the view must belong to an Activity.
                MediaScannerConnection.scanFile((Activity) targetView.getContext(),
                        new String[]{imgPath},
                        null,
                        (path, uri) -> {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            ((Activity) targetView.getContext()).sendBroadcast(intent);
                            // Dismissed only after the scan finishes, so the dialog stays up
                            // through both saving and indexing.
                            BitmapUtils.loadingDialog.dismiss();
                            Alerter.create((Activity) targetView.getContext())
                                    .setTitle(R.string.保存成功)
                                    .setText(targetView.getContext().getString(R.string.已保存到) + imgPath)
                                    .setBackgroundColorInt(targetView.getContext().getResources().getColor(R.color.success)).show();
                        });
            } else {
                BitmapUtils.loadingDialog.dismiss();
            }
        }).start();
    }
}
