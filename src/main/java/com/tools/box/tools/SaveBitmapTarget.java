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
import u3007ou30070Ou30070O.u3007u3007.O8u3007oO8u300788.u3007Ooo;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveBitmapTarget extends SimpleTarget<Bitmap> {
    final WebPictureActivity.PictureAdapter host;
    final View targetView;

    SaveBitmapTarget(WebPictureActivity.PictureAdapter host, View targetView) {
        this.host = host;
        this.targetView = targetView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        new Thread(() -> {
            String imgPath;
            if ((imgPath = BitmapUtils.saveBitmap(targetView.getContext(), bitmap, "/工具箱/网页图片提取/", "Image-" +
                    new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png")) != null) {
                MediaScannerConnection.scanFile((Activity) targetView.getContext(),
                        new String[]{imgPath},
                        null,
                        (path, uri) -> {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            ((Activity) targetView.getContext()).sendBroadcast(intent);
                            BitmapUtils.loadingDialog.dismiss();
                            u3007Ooo.〇o0〇o0((Activity) targetView.getContext())
                                    .〇o〇0O〇0O(R.string.保存成功)
                                    .〇O(targetView.getContext().getString(R.string.已保存到) + imgPath)
                                    .〇oO(targetView.getContext().getResources().getColor(R.color.success)).〇00oOOo();
                        });
            } else {
                BitmapUtils.loadingDialog.dismiss();
            }
        }).start();
    }
}
