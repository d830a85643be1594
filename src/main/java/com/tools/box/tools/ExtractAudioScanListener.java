/*
 * When the media scanner finishes with an extracted audio file, this listener rebroadcasts a scan
 * request for the returned URI and closes the shared loading dialog. It then shows a success
 * banner naming the save folder plus the stored file name.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tools.box.StringRes;
import com.tools.box.ColorResources;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.BitmapUtils;

import com.tapadoo.alerter.Alerter;

class ExtractAudioScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final ExtractAudioActivity activity;
  /**
   * File name added to the end of the save folder in the banner. Inside onScanCompleted the
   * scanner's own path argument shadows it, so it is reached as this.path.
   */
  final String path;

  ExtractAudioScanListener(ExtractAudioActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    mediaScanIntent.setData(uri);
    activity.sendBroadcast(mediaScanIntent);
    BitmapUtils.loadingDialog.dismiss();
    Alerter notifier = Alerter.create(activity);
    notifier.setTitle(StringRes.提取成功);
    notifier.setText(
                activity.getString(StringRes.已保存到)
                    + FileUtils.getExternalStoragePath()
                        .concat("/工具箱/视频提取音频/")
                        .concat(this.path));
    notifier.setBackgroundColorInt(activity.getResources().getColor(ColorResources.success));
    notifier.show();
  }
}
