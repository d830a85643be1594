/*
 * Keeps only the listRoot LinearLayout as root. The other five views passed to the constructor,
 * including the title, name and count labels, are dropped.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final LinearLayout root;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listCenter, LinearLayout listRoot, LinearLayout listTitle, TextView titleView,
      TextView nameView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = listRoot;
  }
}
