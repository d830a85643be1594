/*
 * Fills PictureUrlActivity's view fields by looking up each id in the given source view, so the
 * fields must be package-visible and the layout must contain every listed id. Each lookup fails
 * with an exception naming the field when the view is missing or is not of the requested type.
 * unbind holds no state to release.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.IdRes;

public class PictureUrlActivity_ViewBinding implements Unbinder {

    public PictureUrlActivity_ViewBinding (PictureUrlActivity target, View source) {

		
        // The description string appears only in that error message, so it should match the field
        // name.
        target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);

        target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);

        target.button1 = Utils.findRequiredViewAsType(source, IdRes.button1, "field 'button1'", MaterialButton.class);

        target.button2 = Utils.findRequiredViewAsType(source, IdRes.button2, "field 'button2'", MaterialButton.class);

        target.card = Utils.findRequiredViewAsType(source, IdRes.card, "field 'card'", CardView.class);

        target.card1 = Utils.findRequiredViewAsType(source, IdRes.card1, "field 'card1'", CardView.class);

        target.card3 = Utils.findRequiredViewAsType(source, IdRes.card3, "field 'card3'", CardView.class);

        target.lj = Utils.findRequiredViewAsType(source, IdRes.lj, "field 'lj'", TextView.class);

        target.textView = Utils.findRequiredViewAsType(source, IdRes.textView, "field 'textView'", AutoCompleteTextView.class);

    }

    @Override
    public void unbind() {
    }
}
