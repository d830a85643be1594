/*
 * Connects an IdiomActivity's view fields to the views inside a given layout root, with one lookup
 * per field, and pairs this with an unbind step that does no cleanup.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

public class IdiomActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup searches source by id and casts the view to the expected class. If a view is
   * missing or has another type, ButterKnife's Utils throws an IllegalStateException whose message
   * names the field, so the constructor stops before the remaining fields are set. Because the
   * fields are assigned directly, they must not be private in IdiomActivity.
   */
  public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, IdRes.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.linear = Utils.findRequiredViewAsType(source, IdRes.linear, "field 'linear'", LinearLayout.class);
    target.textview1 = Utils.findRequiredViewAsType(source, IdRes.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, IdRes.textview2, "field 'textview2'", TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, IdRes.textview3, "field 'textview3'", TextView.class);
    target.textview4 = Utils.findRequiredViewAsType(source, IdRes.textview4, "field 'textview4'", TextView.class);
    target.textview5 = Utils.findRequiredViewAsType(source, IdRes.textview5, "field 'textview5'", TextView.class);
    target.textview6 = Utils.findRequiredViewAsType(source, IdRes.textview6, "field 'textview6'", TextView.class);
    target.textview7 = Utils.findRequiredViewAsType(source, IdRes.textview7, "field 'textview7'", TextView.class);
  }

  /**
   * Clears nothing, so the target keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
