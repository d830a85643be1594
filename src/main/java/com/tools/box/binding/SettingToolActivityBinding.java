/*
 * Binds the setting tool layout, a ConstraintLayout that must contain a FrameLayout with the
 * container id, by looking views up by id. bind confirms the container exists before building the
 * binding, and getRoot is the only view the binding exposes.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.IdRes;
import com.tools.box.Layout;

/**
 * Use the {@link #inflate} or {@link #bind} methods to instantiate
 */
public final class SettingToolActivityBinding implements ViewBinding {
    private SettingToolActivityBinding(ConstraintLayout rootView, FrameLayout container) {
        this.rootView = rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingToolActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is requested, so bind receives the
        // layout's own root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(Layout.activity_setting_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingToolActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A missing container breaks out here with id set to IdRes.container, which the exception
        // message then names.
        missingId:
        {
            id = IdRes.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; other root types throw ClassCastException.
            return new SettingToolActivityBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
