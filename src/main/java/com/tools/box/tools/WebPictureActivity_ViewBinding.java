/*
 * Assigns WebPictureActivity's six view fields by finding each id in the given view and casting
 * the result to the field's type. Butter Knife's Utils throws an exception that names the quoted
 * field if an id is missing or the view has the wrong type.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

/** 系统生成的viewBinding类 ，不建议更改 */
public class WebPictureActivity_ViewBinding implements Unbinder {
  /**
   * Every one of the six ids must be present in view, or construction stops at the first lookup
   * that fails.
   */
  public WebPictureActivity_ViewBinding(WebPictureActivity activity, View view) {
    activity.root = Utils.findRequiredViewAsType(view, IdRes.root, "field 'root'", ViewGroup.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    activity.textInputLayout = Utils.findRequiredViewAsType(view, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    activity.textInputEditText = Utils.findRequiredViewAsType(view, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    activity.fab = Utils.findRequiredViewAsType(view, IdRes.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    activity.rv = Utils.findRequiredViewAsType(view, IdRes.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
