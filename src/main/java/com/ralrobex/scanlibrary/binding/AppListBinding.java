/*
 * Maps a list screen rooted in a LinearLayout to its views, using a four-slot array from
 * mapBindings. Slot 0 is the root, kept here as rootLayout, and slots 1 to 3 go to
 * RecyclerBaseBinding. With no bound expressions, executeBindings only clears the pending flag
 * that invalidateAll sets.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class AppListBinding extends RecyclerBaseBinding  {

  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each index must stay below the slot count given to mapBindings (4), so adding a view means
    // raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.all_app_list, 1);
    sViewsWithIds.put(ViewIds.empty_data_layout, 2);
    sViewsWithIds.put(ViewIds.app_list_tips, 3);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public AppListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root, then setRootTag stores this binding on the view.
    // invalidateAll runs last, so the first rebind is scheduled only after every field is set.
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
