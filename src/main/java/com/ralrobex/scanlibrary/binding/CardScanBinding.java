/*
 * Declares the four views of the card-scan layout as public final fields and lets callers inflate
 * the layout through the data-binding library. A concrete subclass finds the views and passes them
 * to the constructor.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class CardScanBinding extends ViewDataBinding {

  public final android.widget.TextView refresh;
  public final android.widget.TextView reset;
  public final android.widget.TextView return1;
  public final android.widget.ImageView return2;

  protected CardScanBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.TextView refresh, android.widget.TextView reset
    , android.widget.TextView return1, android.widget.ImageView return2) {
    super(bindingComponent, root, localFieldCount);
    this.refresh = refresh;
    this.reset = reset;
    this.return1 = return1;
    this.return2 = return2;
  }

  public static CardScanBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CardScanBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates activity_card_scan with no parent and without attaching, then casts whatever
      // binding the library produces for that layout. The cast throws if the layout maps to a
      // binding class that is not a CardScanBinding.
      return (CardScanBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.activity_card_scan, null, false, component);
  }
}
