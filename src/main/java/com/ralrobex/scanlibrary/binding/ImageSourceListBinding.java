/*
 * Binds the image-source list screen. mapBindings walks the view tree into twelve slots: slot 0 is
 * the root LinearLayout, kept as rootLayout, and slots 1 to 11 are the id'd views passed to
 * FragmentImageSourceBinding. The constructor ends with invalidateAll, so a rebind is scheduled at
 * once, but executeBindings has nothing to bind and just clears the dirty flag.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class ImageSourceListBinding extends FragmentImageSourceBinding  {

  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven ids take indices 1 to 11. The count 12 passed to mapBindings is the highest index
    // plus one, so a new entry needs index 12 and a count of 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.select_all, 1);
    sViewsWithIds.put(ViewIds.select_num, 2);
    sViewsWithIds.put(ViewIds.select_cancel, 3);
    sViewsWithIds.put(ViewIds.image_source_list, 4);
    sViewsWithIds.put(ViewIds.empty_layout, 5);
    sViewsWithIds.put(ViewIds.premiss_bottom_layout, 6);
    sViewsWithIds.put(ViewIds.bottom_layout, 7);
    sViewsWithIds.put(ViewIds.source_delete_bt, 8);
    sViewsWithIds.put(ViewIds.im_left_icon, 9);
    sViewsWithIds.put(ViewIds.source_recover_bt, 10);
    sViewsWithIds.put(ViewIds.im_right_icon, 11);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public ImageSourceListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ImageSourceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order: bottom_layout (7) first, empty_layout (5)
    // second, and the two button layouts source_delete_bt (8) and source_recover_bt (10) last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
