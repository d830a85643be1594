/*
 * Holds the views of an image item: a size label, a source label, the image, a FrameLayout
 * container and a selection marker. The constructor stores the itemSelect argument as
 * selectStatusView. root is a plain field set from an argument, separate from the _root passed to
 * the superclass.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBaseBinding extends ViewDataBinding {
  public final TextView imageSizeView;

  public final TextView fromSourceView;

  public final ImageView itemImage;

  public final FrameLayout root;

  public final ImageView selectStatusView;

  protected ItemImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageSizeView, TextView fromSourceView, ImageView itemImage, FrameLayout root,
      ImageView itemSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSizeView = imageSizeView;
    this.fromSourceView = fromSourceView;
    this.itemImage = itemImage;
    this.root = root;
    this.selectStatusView = itemSelect;
  }
}
