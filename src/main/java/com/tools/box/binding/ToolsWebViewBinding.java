/*
 * Abstract data-binding base for activity_tools_web_view, holding a back button image, a WebView
 * and a title text that a generated subclass supplies through the constructor.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.R;

public abstract class ToolsWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the three views in final fields after the base constructor records the component, root
   * and local field count.
   */
  protected ToolsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, WebView webview, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webview = webview;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ToolsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and does not attach it, so the caller must add the
    // returned root to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tools_web_view, null, false, component);
  }
}
