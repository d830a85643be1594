/*
 * Does the same for PictureWaterActivity: each listed field is assigned from the source view by id
 * and checked against the expected widget type, including the toggle group, the text input widgets
 * and three discrete seek bars. All lookups run in the constructor, so a single missing or
 * mistyped view stops the binding with an exception. Fields set before that point stay filled and
 * the later ones are not. unbind holds no state and does nothing.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.IdRes;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {

    public PictureWaterActivity_ViewBinding (PictureWaterActivity target, View source) {

		
        target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);

        target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);

        target.xztp = Utils.findRequiredViewAsType(source, IdRes.xztp, "field 'xztp'", MaterialButton.class);

		
        // The order of these calls matters only for which fields are already set when a lookup
        // throws.
        target.ys = Utils.findRequiredViewAsType(source, IdRes.ys, "field 'ys'", CardView.class);
		
		
        target.ys1 = Utils.findRequiredViewAsType(source, IdRes.ys1, "field 'ys1'", CardView.class);

        target.img = Utils.findRequiredViewAsType(source, IdRes.img, "field 'img'", ImageView.class);

        target.toggle = Utils.findRequiredViewAsType(source, IdRes.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);

        target.textInputLayout = Utils.findRequiredViewAsType(source, IdRes.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);

        target.textInputEditText = Utils.findRequiredViewAsType(source, IdRes.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);

        // Each seek bar field is tied to its own id, so the layout must declare all three.
        target.seekbar1 = Utils.findRequiredViewAsType(source, IdRes.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);

        target.seekbar2 = Utils.findRequiredViewAsType(source, IdRes.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);

        target.seekbar3 = Utils.findRequiredViewAsType(source, IdRes.seekbar3, "field 'seekbar3'", DiscreteSeekBar.class);

    }

    @Override
    public void unbind() {
    }
}
