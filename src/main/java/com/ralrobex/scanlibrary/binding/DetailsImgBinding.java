/*
 * Concrete binding for the image details layout, which has a LinearLayout root and no binding
 * variables. The public constructor gathers the root and nine id-tagged views into a ten-slot
 * array with mapBindings. The private constructor hands them to the parent in the parent's
 * parameter order. A dirty-flag word tracks whether a binding pass is pending; since there is
 * nothing to bind, executeBindings only clears it.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.ViewIds;

public class DetailsImgBinding extends ImgDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  private static final SparseIntArray sparseIntArray = new SparseIntArray();

  private final LinearLayout root;

  /**
   * Starts with all bits set, so the binding reports pending work before its first pass.
   */
  private long dirtyFlags = -1L;

  static {
    // Index 0 is reserved for the root, so ids start at 1. Each index must match the cast used for
    // that slot in the private constructor, e.g. slot 2 must be an ImageView.
    sparseIntArray.put(ViewIds.source_title, 1);
    sparseIntArray.put(ViewIds.back_left, 2);
    sparseIntArray.put(ViewIds.file_info, 3);
    sparseIntArray.put(ViewIds.details_img, 4);
    sparseIntArray.put(ViewIds.watermark_list, 5);
    sparseIntArray.put(ViewIds.bottom_delete, 6);
    sparseIntArray.put(ViewIds.details_icon_1, 7);
    sparseIntArray.put(ViewIds.bottom_recover, 8);
    sparseIntArray.put(ViewIds.details_icon_2, 9);
  }

  public DetailsImgBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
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
  private DetailsImgBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[5]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // setRootTag links the root view to this binding so it can be found from the view, and
    // invalidateAll then queues the first pass.
    setRootTag(root);
    invalidateAll();
  }

}
