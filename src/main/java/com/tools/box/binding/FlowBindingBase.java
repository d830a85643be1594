/*
 * Abstract data-binding base for a layout that passes the binding component, root view and local
 * field count straight to ViewDataBinding.
 */
package com.tools.box.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tools.box.custom.AutoFlowLayout;

public abstract class FlowBindingBase extends ViewDataBinding {
  protected FlowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFlowLayout flowLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
