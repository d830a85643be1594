/*
 * Binds the eat layout, a ConstraintLayout holding an included title bar and a web view, to typed
 * fields by looking views up by id rather than through data binding. inflate builds the view tree
 * and hands its root to bind. bind finds each required view and either returns a binding over them
 * or throws, naming the first id it could not find.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.IdRes;
import com.tools.box.Layout;

/**
 * Use the {@link #inflate} or {@link #bind} methods to instantiate
 */
public final class EatBinding implements ViewBinding {
    private EatBinding(ConstraintLayout rootView, IncludeTitleBinding includeTitle, WebView webView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.webView = webView;
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final WebView webView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so the inflated root is what gets passed to
        // bind. If attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(Layout.activity_eat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EatBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so after a break id names the view that was not
        // found. Reaching the return means every view was found.
        missingId:
        {
            id = IdRes.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title view is wrapped in its own data binding before the web view is looked up,
            // so a missing web view is reported only after this step succeeds.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = IdRes.webview;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new EatBinding((ConstraintLayout) rootView, binding_includeTitle, webView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
