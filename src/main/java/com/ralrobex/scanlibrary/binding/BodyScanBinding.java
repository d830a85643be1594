/*
 * Binding for the body scan screen layout, exposing its back button, photo and tip views as
 * fields. Instances come from inflate, which loads the layout through data binding and casts the
 * result to this type.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.LayoutIds;

public abstract class BodyScanBinding extends ViewDataBinding {
  public final ImageView backView;

  public final ImageView photoView;

  public final TextView tipView;

  protected BodyScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView photoView, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.photoView = photoView;
    this.tipView = tipView;
  }

  /**
   * Delegates with the default component set on DataBindingUtil.
   */
  public static BodyScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  public static BodyScanBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller must attach it,
    // for example with setContentView.
    return (BodyScanBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_body_scan, null, false, component);
  }
}
