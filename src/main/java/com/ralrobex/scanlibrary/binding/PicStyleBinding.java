/*
 * Declares the picture-style layout's views as public final fields and inflates
 * activity_pic_style_layout through the data-binding library. The constructor receives eight views
 * and keeps six of them as fields.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class PicStyleBinding extends ViewDataBinding {

  public final android.widget.ImageView backButton;
  public final android.widget.TextView closeImage;
  public final android.widget.TextView confirmButton;
  public final android.widget.TextView imageComparison;
  public final android.widget.TextView originalImageButton;
  public final android.widget.ImageView rebuildImageButton;

  // firstText and secondText are not kept as fields
  protected PicStyleBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView backButton, android.widget.TextView firstText
    , android.widget.TextView secondText, android.widget.TextView closeImage
    , android.widget.TextView confirmButton, android.widget.TextView imageComparison
    , android.widget.TextView originalImageButton, android.widget.ImageView rebuildImageButton) {
    // The fields are final and public, so each must be assigned here, and callers read them
    // directly.
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.imageComparison = imageComparison;
    this.originalImageButton = originalImageButton;
    this.rebuildImageButton = rebuildImageButton;
  }

  public static PicStyleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PicStyleBinding inflate(LayoutInflater inflater, Object component) {
      // Passes null as the parent with attach false. The cast requires the library to map
      // activity_pic_style_layout to a PicStyleBinding subclass.
      return (PicStyleBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.activity_pic_style_layout, null, false, component);
  }
}
