package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.Layout;

/**
  * A DataBinding-compatible shell for the {@link Layout#activity_main_tools} layout.
  */
public abstract class MainTabBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final ImageView readerImg;

  /**
   * localFieldCount is handed straight to ViewDataBinding.
   */
  protected MainTabBinding(Object component, View root, int localFieldCount, FrameLayout container, LinearLayout firstTab, LinearLayout secondTab, ImageView readerImg) {
    super(component, root, localFieldCount);
    this.container = container;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.readerImg = readerImg;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent and unattached, so the root's layout_* attributes are
    // dropped.
    return inflateInternal(inflater, Layout.activity_main_tools, null, false, component);
  }
}
