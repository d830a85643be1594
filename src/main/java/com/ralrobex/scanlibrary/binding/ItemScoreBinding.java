/*
 * Concrete binding for a score row with a LinearLayout root, filling the name and score fields of
 * ItemDiscernBaseBinding. mapBindings fills a four-slot array. The private constructor passes
 * slots 3, 2 and 1 as description, name and score, and the parent drops the description. As in the
 * other bindings, the dirty flags only record whether a pass is pending, since executeBindings
 * binds nothing.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class ItemScoreBinding extends ItemDiscernBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  private static final SparseIntArray sparseIntArray = new SparseIntArray();

  private final LinearLayout root;

  private long dirtyFlags = -1L;

  static {
    // item_score at index 1 becomes scoreView and item_name at index 2 becomes nameView. Changing
    // an index here requires the same change in the private constructor.
    sparseIntArray.put(ViewIds.item_score, 1);
    sparseIntArray.put(ViewIds.item_name, 2);
    sparseIntArray.put(ViewIds.item_dec, 3);
  }

  public ItemScoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  private ItemScoreBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
