/*
 * Binding for the activity_sdsources layout, exposing an ImageView as titleView plus name and
 * count labels. The constructor also receives a FrameLayout and an empty-state label but keeps
 * neither.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class SdSourcesBinding extends ViewDataBinding {
  public final ImageView titleView;

  public final TextView nameView;

  public final TextView countView;

  protected SdSourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleView, TextView nameView, TextView countView, FrameLayout listBottom,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameView = nameView;
    this.countView = countView;
  }

  /**
   * Delegates with the default component set on DataBindingUtil.
   */
  public static SdSourcesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  public static SdSourcesBinding inflate(LayoutInflater inflater,
      Object component) {
    // The inflated root has no parent; the caller must attach it.
    return (SdSourcesBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_sdsources, null, false, component);
  }
}
