/*
 * Binds the source-selection screen. mapBindings fills a six-slot array; the root LinearLayout is
 * kept in rootLayout and the five id'd views go to SdSourcesBinding. After construction a rebind
 * is pending, and once executeBindings clears the flag, hasPendingBindings returns false until
 * invalidateAll runs again.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class SourceSelectBinding extends SdSourcesBinding  {

  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.source_title, 1);
    sViewsWithIds.put(ViewIds.back_left, 2);
    sViewsWithIds.put(ViewIds.select_img_bt, 3);
    sViewsWithIds.put(ViewIds.select_video_bt, 4);
    sViewsWithIds.put(ViewIds.source_content_layout, 5);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public SourceSelectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SourceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the base constructor: back_left (2), select_img_bt (3), select_video_bt
    // (4) and source_content_layout (5), then source_title (1) last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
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
    // Only the flag is reset. A later invalidateAll sets it back to 1 and schedules another pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
