/*
 * Base binding for the video details layout. Its constructor accepts twelve views and stores none
 * of them, so it has no view fields. Only the binding component, root and field count reach
 * ViewDataBinding, so code holding this type gets no direct view references from it.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoDetailsBaseBinding extends ViewDataBinding {
  protected VideoDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backLeftView, LinearLayout bottomBtLayout, ImageView detailsVideoFramer,
      FrameLayout detailsVideoFramerLayout, ImageView detailsVideoIcon1,
      ImageView detailsVideoIcon2, ImageView detailsVideoPlay, TextView detailsVideoTips,
      LinearLayout rightDelete, LinearLayout rightRecover, TextView sourceTitle,
      VideoView videoPlayVd) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
