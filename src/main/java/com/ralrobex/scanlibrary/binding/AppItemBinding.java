/*
 * Maps an item layout rooted in a ConstraintLayout to its views. ViewDataBinding.mapBindings fills
 * a five-slot array, and the private constructor casts each slot and passes it to
 * ConstraintBaseBinding. No expressions are bound, so the dirty flag only tracks whether a rebind
 * is pending.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class AppItemBinding extends ConstraintBaseBinding  {

  /**
   * Starts at -1, so hasPendingBindings is true before the first executeBindings. invalidateAll
   * sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.item_icon, 1);
    sViewsWithIds.put(ViewIds.item_app_name, 2);
    sViewsWithIds.put(ViewIds.right_arrow, 3);
    sViewsWithIds.put(ViewIds.item_ad_icon, 4);
  }

  public AppItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the base constructor's parameter order, not index order: bindings[4]
    // (item_ad_icon) comes first and bindings[0] (the root) second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
