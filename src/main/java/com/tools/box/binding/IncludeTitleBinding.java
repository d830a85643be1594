/*
 * Holds the back image and title text of the title bar layout, and binds an existing view to them
 * through the data binding library. EatBinding and MutyToolsBinding use this to wrap their
 * included title views.
 */
package com.tools.box.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.Layout;

/**
  * A DataBinding-compatible shell for the {@link Layout#title_bar_tool} layout.
  */
public abstract class IncludeTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  protected IncludeTitleBinding(Object component, View root, int localFieldCount, ImageView backImage, TextView titleText) {
    super(component, root, localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding creates the binding class registered for
    // Layout.title_bar_tool over the given view. The cast requires that class to extend
    // IncludeTitleBinding.
    return (IncludeTitleBinding) bind(component, view, Layout.title_bar_tool);
  }
}
