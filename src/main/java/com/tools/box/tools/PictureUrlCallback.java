package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.BitmapUtils;

import anim.transition.TransitionHelper;
import anim.transition.FadeTransition;

import lib.http.request.callback.RequestCallback;

class PictureUrlCallback extends RequestCallback {
  final PictureUrlActivity activity;

  PictureUrlCallback(PictureUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String err, Exception e) {
    BitmapUtils.dialog.dismiss();
    TransitionHelper.beginDelayedTransition(activity.root, new FadeTransition());
    activity.card1.setVisibility(View.VISIBLE);
    activity.textView.setText(err);
  }
}
