/*
 * Binds the tools fragment layout, a LinearLayout holding a floating button, an included title
 * bar, a background image and six cards, by looking views up by id. inflate creates the view tree
 * and passes it to bind. bind looks up every view in a fixed order, wraps the title view in an
 * IncludeTitleBinding, and builds the binding only once all nine lookups succeed. The first lookup
 * that returns null stops the chain, and its id is named in the thrown exception.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.box.IdRes;
import com.tools.box.Layout;

/**
 * Use the {@link #inflate} or {@link #bind} methods to instantiate
 */
public final class MutyToolsBinding implements ViewBinding {
    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private MutyToolsBinding(LinearLayout rootView, FloatingActionButton floatingButton, IncludeTitleBinding titleBar, ImageView toolsBackImage, CardView toolsCard1, CardView toolsCard2, CardView toolsCard3, CardView toolsCard4, CardView toolsCard5, CardView toolsCard6) {
        this.rootView = rootView;
        this.floatingButton = floatingButton;
        this.titleBar = titleBar;
        this.toolsBackImage = toolsBackImage;
        this.toolsCard1 = toolsCard1;
        this.toolsCard2 = toolsCard2;
        this.toolsCard3 = toolsCard3;
        this.toolsCard4 = toolsCard4;
        this.toolsCard5 = toolsCard5;
        this.toolsCard6 = toolsCard6;
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final IncludeTitleBinding titleBar;
    @NonNull
    public final ImageView toolsBackImage;
    @NonNull
    public final CardView toolsCard1;
    @NonNull
    public final CardView toolsCard2;
    @NonNull
    public final CardView toolsCard3;
    @NonNull
    public final CardView toolsCard4;
    @NonNull
    public final CardView toolsCard5;
    @NonNull
    public final CardView toolsCard6;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, which is the root of the inflated layout.
        return rootView;
    }

    @NonNull
    public static MutyToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MutyToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens below so that bind always
        // receives the inflated layout's own root rather than the parent. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(Layout.fragment_muty_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MutyToolsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // In this labelled block, each break jumps past the return to the exception code, with id
        // still holding the id just searched. For example, if tools_card_3 is absent, the lookups
        // for the button, title, image and first two cards succeed. id is then set to
        // tools_card_3, findViewById returns null, and the message names that id.
        missingId:
        {
            id = IdRes.floating_bt_bg;
            FloatingActionButton floatingButton = rootView.findViewById(id);
            if (floatingButton == null) {
                break missingId;
            }

            id = IdRes.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // Unlike the plain lookups around it, the title view is wrapped through the data
            // binding library.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = IdRes.tools_back_img;
            ImageView toolsBackImage = rootView.findViewById(id);
            if (toolsBackImage == null) {
                break missingId;
            }

            id = IdRes.tools_card_1;
            CardView toolsCard1 = rootView.findViewById(id);
            if (toolsCard1 == null) {
                break missingId;
            }

            id = IdRes.tools_card_2;
            CardView toolsCard2 = rootView.findViewById(id);
            if (toolsCard2 == null) {
                break missingId;
            }

            id = IdRes.tools_card_3;
            CardView toolsCard3 = rootView.findViewById(id);
            if (toolsCard3 == null) {
                break missingId;
            }

            id = IdRes.tools_card_4;
            CardView toolsCard4 = rootView.findViewById(id);
            if (toolsCard4 == null) {
                break missingId;
            }

            id = IdRes.tools_card_5;
            CardView toolsCard5 = rootView.findViewById(id);
            if (toolsCard5 == null) {
                break missingId;
            }

            id = IdRes.tools_card_6;
            CardView toolsCard6 = rootView.findViewById(id);
            if (toolsCard6 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root throws
            // ClassCastException instead of the missing-view exception.
            return new MutyToolsBinding((LinearLayout) rootView, floatingButton, binding_includeTitle, toolsBackImage, toolsCard1, toolsCard2, toolsCard3, toolsCard4, toolsCard5, toolsCard6);
        }
        // Reached only after a break, so id always holds an id that was searched for and not
        // found. getResourceName throws Resources.NotFoundException if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
