/*
 * Concrete binding for the video details layout: a LinearLayout root plus twelve id-tagged views,
 * gathered by mapBindings into a thirteen-slot array. The private constructor casts each slot and
 * passes it to VideoDetailsBaseBinding, which keeps none of them, so the casts are the only effect
 * those views have here. Dirty flags are set to all bits at the start, become 1 after
 * invalidateAll and drop to 0 after executeBindings, which binds nothing.
 */
package com.ralrobex.scanlibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.ViewIds;

public class DetailsVideoBinding extends VideoDetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the mapped bindings array
  private static final SparseIntArray sparseIntArray = new SparseIntArray();

  private final LinearLayout root;

  private long dirtyFlags = -1L;

  static {
    // Indices 1 to 12 must match the casts in the private constructor. A layout view of another
    // type throws ClassCastException there; for example, slot 4 must be a VideoView.
    sparseIntArray.put(ViewIds.source_title, 1);
    sparseIntArray.put(ViewIds.back_left, 2);
    sparseIntArray.put(ViewIds.details_video_tips, 3);
    sparseIntArray.put(ViewIds.video_play_vd, 4);
    sparseIntArray.put(ViewIds.details_video_framer_layout, 5);
    sparseIntArray.put(ViewIds.details_video_framer, 6);
    sparseIntArray.put(ViewIds.details_video_play, 7);
    sparseIntArray.put(ViewIds.right_delete, 8);
    sparseIntArray.put(ViewIds.details_video_icon_1, 9);
    sparseIntArray.put(ViewIds.right_recover, 10);
    sparseIntArray.put(ViewIds.details_video_icon_2, 11);
    sparseIntArray.put(ViewIds.details_bottom_bt, 12);
  }

  public DetailsVideoBinding(DataBindingComponent bindingComponent, View root) {
    // 13 is the array size: slot 0 for the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sparseIntArray));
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
  private DetailsVideoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[6]
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[1]
        , (VideoView) bindings[4]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Tagging the root with this binding lets the binding be found from the view; invalidateAll
    // then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

}
