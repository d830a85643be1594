package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImageView, ConstraintLayout rootLayout, TextView textView,
      ImageView imageView, LinearLayout scanSizeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
