/*
 * Binds the screen test layout, a ConstraintLayout with one TextView, by looking views up by id.
 * inflate builds the views, and bind checks for the text view, returning a binding over it or
 * throwing with the missing id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.IdRes;
import com.tools.box.Layout;

/**
 * Use the {@link #inflate} or {@link #bind} methods to instantiate
 */
public final class ScreenTestBinding implements ViewBinding {
    private ScreenTestBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView text;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the layout file's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root; attaching then
        // happens by hand.
        View root = inflater.inflate(Layout.activity_screen_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenTestBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With only one view to find, a break can only carry IdRes.text to the exception below.
        missingId:
        {
            id = IdRes.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; other root types throw ClassCastException.
            return new ScreenTestBinding((ConstraintLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
