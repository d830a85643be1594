/*
 * Holds five views of a layout: an ad icon, a ConstraintLayout, a name label, an icon and an arrow
 * container. There is no inflate method here, so instances come from a subclass that passes the
 * views in.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  public final ImageView adIconView;

  public final ConstraintLayout rootLayout;

  public final TextView nameView;

  public final ImageView iconView;

  public final LinearLayout arrowLayout;

  protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIconView, ConstraintLayout rootLayout, TextView nameView,
      ImageView iconView, LinearLayout arrowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIconView = adIconView;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.iconView = iconView;
    this.arrowLayout = arrowLayout;
  }
}
