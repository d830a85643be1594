/*
 * Binds a dialog layout through a six-slot array from mapBindings. Slot 0 is the root LinearLayout
 * and slots 1 to 5 are the id'd views, all passed on to ListBaseBinding. No expression is bound,
 * so hasPendingBindings, invalidateAll and executeBindings only drive a single dirty flag.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class ExtDialogBinding extends ListBaseBinding  {

  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.txt_msg, 1);
    sViewsWithIds.put(ViewIds.line_b, 2);
    sViewsWithIds.put(ViewIds.text_delete, 3);
    sViewsWithIds.put(ViewIds.text_save, 4);
    sViewsWithIds.put(ViewIds.ext_dialog_ad_view, 5);
  }

  public ExtDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ExtDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[5], the ext_dialog_ad_view FrameLayout, comes first and the root at bindings[0]
    // second, matching the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag on the root field inherited from the base class, then setRootTag attaches
    // this binding to the passed root view.
    this.root.setTag(null);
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
