/*
 * Copies views from an inflated layout into the fields of a RubbishActivity, with one required
 * lookup per field that converts the found view to the field's widget type. The constructor must
 * get a source view that already holds the layout, because every lookup reads from that view.
 * Because the fields are assigned directly, they cannot be private in the activity.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

public class RubbishActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails if its id is missing from source or the view under it is not of the
   * requested class. The quoted field name goes into that error, so the failing field can be
   * found.
   */
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, IdRes.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textview1 = Utils.findRequiredViewAsType(source, IdRes.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, IdRes.textview2, "field 'textview2'", TextView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, IdRes.cardview1, "field 'cardview1'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
