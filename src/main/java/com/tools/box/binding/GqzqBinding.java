/*
 * Holds typed references to eight views in the gqzq fragment layout, five main item containers and
 * three top items, and inflates that layout through the data binding library. Subclasses supply
 * the views through the protected constructor. inflate relies on inflateInternal to create the
 * subclass registered for Layout.fragment_gqzq.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.Layout;

/**
  * A DataBinding-compatible shell for the {@link Layout#fragment_gqzq} layout.
  */
public abstract class GqzqBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout mainItem1;

  @NonNull
  public final LinearLayout mainItem2;

  @NonNull
  public final LinearLayout mainItem3;

  @NonNull
  public final LinearLayout mainItem4;

  @NonNull
  public final LinearLayout mainItem5;

  @NonNull
  public final TextView topItem1;

  @NonNull
  public final TextView topItem2;

  @NonNull
  public final LinearLayout topItem3;

  protected GqzqBinding(Object component, View root, int localFieldCount, LinearLayout mainItem1, LinearLayout mainItem2, LinearLayout mainItem3, LinearLayout mainItem4, LinearLayout mainItem5, TextView topItem1, TextView topItem2, LinearLayout topItem3) {
    super(component, root, localFieldCount);
    this.mainItem1 = mainItem1;
    this.mainItem2 = mainItem2;
    this.mainItem3 = mainItem3;
    this.mainItem4 = mainItem4;
    this.mainItem5 = mainItem5;
    this.topItem1 = topItem1;
    this.topItem2 = topItem2;
    this.topItem3 = topItem3;
  }

  @NonNull
  public static GqzqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GqzqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and the caller
    // must add it to a view hierarchy.
    return (GqzqBinding) inflateInternal(inflater, Layout.fragment_gqzq, null, false, component);
  }
}
