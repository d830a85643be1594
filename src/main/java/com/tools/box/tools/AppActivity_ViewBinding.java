/*
 * Connects AppActivity's three annotated view fields to views in the inflated layout by id. The
 * constructor fills the fields, and unbind clears them.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.IdRes;

public class AppActivity_ViewBinding implements Unbinder {
  private AppActivity target;

  /**
   * Each lookup fails with a message naming the field if its view is missing or of the wrong type.
   */
  public AppActivity_ViewBinding(AppActivity target, View source) {
    this.target = target;
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, IdRes.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
