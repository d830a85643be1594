/*
 * Binding for the picture-style layout: it maps the layout's eight id-bearing views into slots and
 * passes them to PicStyleBinding. It tracks only a dirty flag, since the layout binds no
 * variables.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class PicStyleBindingImpl extends PicStyleBinding  {

  /**
   * Starts at -1 so hasPendingBindings reports true before the first executeBindings.
   */
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the tagged root, so these ids take slots 1 to 8, and mapBindings below is sized 9
    // to hold them all.
    sViewsWithIds.put(ViewIds.pic_style_back, 1);
    sViewsWithIds.put(ViewIds.pic_style_first, 2);
    sViewsWithIds.put(ViewIds.pic_style_second, 3);
    sViewsWithIds.put(ViewIds.pic_style_close, 4);
    sViewsWithIds.put(ViewIds.pic_style_confirm, 5);
    sViewsWithIds.put(ViewIds.pic_style_compare, 6);
    sViewsWithIds.put(ViewIds.pic_style_original, 7);
    sViewsWithIds.put(ViewIds.pic_style_rebuild, 8);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public PicStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PicStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the parent constructor's parameter order; swapping two indices would
    // cast the wrong view, for example a TextView as an ImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's marker tag is cleared after mapping, then setRootTag links the root back to this
    // binding.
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
        // There are no expressions to evaluate, so a rebind only clears the flags.
        mDirtyFlags = 0;
    }
  }
}
