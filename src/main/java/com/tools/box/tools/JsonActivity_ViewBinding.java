/*
 * Assigns JsonActivity's eight bound view fields from a layout root by id, with an unbind step
 * that does no cleanup.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

public class JsonActivity_ViewBinding implements Unbinder {
  /**
   * Each required lookup casts the view to the declared class. It throws an IllegalStateException
   * naming the field if the view is absent or of another type, so a layout missing any of these
   * ids fails during binding rather than later.
   */
  public JsonActivity_ViewBinding(JsonActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.button1 = Utils.findRequiredViewAsType(source, IdRes.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, IdRes.button2, "field 'button2'", MaterialButton.class);
    target.textView = Utils.findRequiredViewAsType(source, IdRes.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, IdRes.card, "field 'card'", CardView.class);
  }

  /**
   * Leaves the target's fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
