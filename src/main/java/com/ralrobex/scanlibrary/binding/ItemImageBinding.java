/*
 * Concrete binding for the image item layout, mapping its root and four id-tagged views into a
 * five-slot array. Unlike the other concrete bindings, it has no root field of its own: slot 0
 * goes to the parent as its FrameLayout root. Dirty flags start with all bits set, become 1 on
 * invalidateAll and drop to 0 in executeBindings, which binds nothing.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class ItemImageBinding extends ItemImageBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  private static final SparseIntArray sparseIntArray = new SparseIntArray();

  private long dirtyFlags = -1L;

  static {
    sparseIntArray.put(ViewIds.item_img, 1);
    sparseIntArray.put(ViewIds.item_image_size, 2);
    sparseIntArray.put(ViewIds.select_status_view, 3);
    sparseIntArray.put(ViewIds.from_source, 4);
  }

  public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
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
  private ItemImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[3]
        );
    // this.root is the inherited FrameLayout from slot 0, while setRootTag below takes the
    // constructor's root parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
