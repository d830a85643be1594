/*
 * Base for bindings whose layout holds a RecyclerView and two LinearLayouts. It forwards only the
 * component, the root and the local-field count to ViewDataBinding.
 */
package com.ralrobex.scanlibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  // the passed views are not kept as fields
  protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.recyclerview.widget.RecyclerView reteList, android.widget.LinearLayout premissBottomLayout
    , android.widget.LinearLayout emptyLayout) {
    super(bindingComponent, root, localFieldCount);
  }

}
