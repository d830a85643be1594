/*
 * Handles the end of PictureUrlActivity's upload request: it closes the shared loading dialog,
 * fades in the result card and writes either the returned text or a failure message.
 */
package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.BitmapUtils;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import libs.net.http.callback.ResponseCallback;

class PictureUrlCallback extends ResponseCallback {
  final PictureUrlActivity activity;

  PictureUrlCallback(PictureUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String err, Exception e) {
    BitmapUtils.loadingDialog.dismiss();
    TransitionManager.beginDelayedTransition(activity.root, new Fade());
    activity.card1.setVisibility(View.VISIBLE);
    // A null exception means success, and err then holds the returned text, despite its name.
    activity.textView.setText(e == null ? err : "上传失败：" + e.getMessage());
  }
}
