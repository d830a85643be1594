/*
 * Abstract binding that holds two image views, nowPic and originalPic, handed in by a subclass
 * constructor after the layout's views are mapped; both are final and set once.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PicCompareBaseBinding extends ViewDataBinding {
  public final ImageView nowPic;

  public final ImageView originalPic;

  protected PicCompareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nowPic, ImageView originalPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowPic = nowPic;
    this.originalPic = originalPic;
  }
}
