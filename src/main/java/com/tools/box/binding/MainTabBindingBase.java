/*
 * Abstract data-binding base that holds three icon views and three panel views for a tab layout
 * and offers static inflate entry points. A concrete subclass supplies the views through the
 * protected constructor. The inflate methods go through ViewDataBinding.inflateInternal, which
 * creates the root without a parent.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.R;

public abstract class MainTabBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  protected MainTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout firstPanel,
      LinearLayout secondPanel, LinearLayout thirdPanel, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  @NonNull
  public static MainTabBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTabBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_mu_yu_layout with no parent and attachToParent false, so the caller must
    // add the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mu_yu_layout, null, false, component);
  }
}
