/*
 * Holds typed references to the calculator layout's views and its included title bar, and inflates
 * that layout through the data binding library. A concrete subclass passes each view in through
 * the protected constructor. The static inflate methods let ViewDataBinding.inflateInternal create
 * the subclass registered for Layout.activity_calculator, and then cast the result to this type.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.Layout;

/**
  * A DataBinding-compatible shell for the {@link Layout#activity_calculator} layout.
  */
public abstract class CalculatorBinding extends ViewDataBinding {

  @NonNull
  public final TextView calculatorButton;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final FrameLayout genderLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final FrameLayout heightLayout;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final FrameLayout widthLayout;

  @NonNull
  public final TextView widthText;

  protected CalculatorBinding(Object component, View root, int localFieldCount, TextView calculatorButton, IncludeTitleBinding titleBar, FrameLayout genderLayout, TextView genderText, FrameLayout heightLayout, TextView heightText, FrameLayout widthLayout, TextView widthText) {
    super(component, root, localFieldCount);
    this.calculatorButton = calculatorButton;
    this.titleBar = titleBar;
    // Links the included title bar to this binding as its parent, so rebind requests raised by the
    // title bar go through this binding.
    setContainedBinding(titleBar);
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.heightLayout = heightLayout;
    this.heightText = heightText;
    this.widthLayout = widthLayout;
    this.widthText = widthText;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attach is false, so the returned root is detached. The cast holds
    // only if the class registered for this layout extends CalculatorBinding.
    return (CalculatorBinding) inflateInternal(inflater, Layout.activity_calculator, null, false, component);
  }
}
