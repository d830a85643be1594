/*
 * Binds the views of PhoneAttributionActivity. The constructor looks up each annotated field's
 * view by its id in the given source view, checks it against the field's type and assigns it to
 * the target. Each lookup throws an exception naming the field if the view is missing or of
 * another type, so the layout must contain all eight ids.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

public class PhoneAttributionActivity_ViewBinding implements Unbinder {
  public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity target, View source) {
    // The quoted text is used only in the failure message.
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout =
        Utils.findRequiredViewAsType(
            source, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText =
        Utils.findRequiredViewAsType(
            source, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab =
        Utils.findRequiredViewAsType(
            source, IdRes.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textView =
        Utils.findRequiredViewAsType(source, IdRes.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, IdRes.card, "field 'card'", CardView.class);
    target.copy = Utils.findRequiredViewAsType(source, IdRes.copy, "field 'copy'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
