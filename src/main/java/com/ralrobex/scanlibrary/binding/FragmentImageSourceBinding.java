/*
 * Binding for the image source fragment layout, with the same inflate path as the other screen
 * bindings. Its constructor receives eleven views but keeps seven. The back layout, the setting
 * and statistics icons and the source name label are passed in and then dropped.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class FragmentImageSourceBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView tipView;

  public final TextView countView;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  protected FragmentImageSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, LinearLayout bottomLayout, ImageView settingView,
      ImageView statisticsView, RecyclerView mRecycleView, TextView sourceNameView,
      TextView sourceTitle, TextView tipView, TextView countView, LinearLayout leftPanel,
      LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field named root holds the bottomLayout argument, not the view passed as _root.
    this.root = bottomLayout;
    this.recyclerView = mRecycleView;
    this.titleView = sourceTitle;
    this.tipView = tipView;
    this.countView = countView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public static FragmentImageSourceBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  public static FragmentImageSourceBinding inflate(LayoutInflater inflater,
      Object component) {
    // The inflated tree has no parent; the caller must attach it.
    return (FragmentImageSourceBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_image_source, null, false, component);
  }
}
