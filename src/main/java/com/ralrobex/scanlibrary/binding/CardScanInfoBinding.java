/*
 * Concrete binding for the card-scan layout. mapBindings fills five slots; the root LinearLayout
 * stays in rootLayout and the four id'd views go to CardScanBinding's fields. invalidateAll in the
 * constructor schedules a first rebind, whose executeBindings only clears the dirty flag.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class CardScanInfoBinding extends CardScanBinding  {

  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 is left for the root, which mapBindings fills without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.card_scan_title, 1);
    sViewsWithIds.put(ViewIds.to_get_pic, 2);
    sViewsWithIds.put(ViewIds.start_scan, 3);
    sViewsWithIds.put(ViewIds.return_card_info, 4);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public CardScanInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CardScanInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is by field, not by index: card_scan_title (1) becomes refresh, return_card_info (4)
    // becomes reset, start_scan (3) becomes return1, and to_get_pic (2) becomes return2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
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
