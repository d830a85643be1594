/*
 * Abstract data-binding base for activity_run_layout, holding an included title bar binding, two
 * Lottie animation views and a step count text view. A generated subclass passes the views in, and
 * the static inflate methods build the layout through inflateInternal.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.R;

public abstract class RunLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final LottieAnimationView runAnimBottomView;

  @NonNull
  public final LottieAnimationView runAnimView;

  @NonNull
  public final TextView stepRunNum;

  protected RunLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding titleBar, LottieAnimationView runAnimBottomView,
      LottieAnimationView runAnimView, LinearLayout runLayout, TextView startRun,
      TextView stepRunNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Marks the title bar binding as contained by this one, so rebind requests raised by the title
    // bar are routed through this parent binding.
    setContainedBinding(this.titleBar);
    this.runAnimBottomView = runAnimBottomView;
    this.runAnimView = runAnimView;
    this.stepRunNum = stepRunNum;
  }

  @NonNull
  public static RunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the root with no parent and without attaching it, so the caller places the returned
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_run_layout, null, false, component);
  }
}
