/*
 * Fills the view fields of a PictureCompressActivity from an inflated view tree. The constructor
 * finds each view in source by its IdRes id, casts it to the field's type and assigns it to
 * target, so it must run after the layout exists and before those fields are read.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.IdRes;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: a missing or wrongly typed view makes Utils raise an error whose
     * text includes the quoted field description.
     */
    public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, IdRes.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, IdRes.button2, "field 'button2'", MaterialButton.class);
        // The field linear is filled from the view with id IdRes.image, not an id named after the
        // field.
        target.linear = Utils.findRequiredViewAsType(source, IdRes.image, "field 'linear'", LinearLayout.class);
        target.tp1 = Utils.findRequiredViewAsType(source, IdRes.tp1, "field 'tp1'", ImageView.class);
        target.tp2 = Utils.findRequiredViewAsType(source, IdRes.tp2, "field 'tp2'", ImageView.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, IdRes.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
        target.txt1 = Utils.findRequiredViewAsType(source, IdRes.txt1, "field 'txt1'", TextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, IdRes.txt2, "field 'txt2'", TextView.class);
        target.search_ad_layout = Utils.findRequiredViewAsType(source, IdRes.search_ad_layout, "field 'search_ad_layout'", FrameLayout.class);
    }

    /**
     * Leaves every bound field on the target set after the call.
     */
    @Override
    public void unbind() {
    }
}
