/*
 * Row binding used by DiscernAdapter, which writes the item name into nameView and the similarity
 * score into scoreView; the constructor accepts descView but does not keep it.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscernBaseBinding extends ViewDataBinding {
  public final TextView nameView;

  public final TextView scoreView;

  protected ItemDiscernBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView, TextView nameView, TextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.scoreView = scoreView;
  }
}
