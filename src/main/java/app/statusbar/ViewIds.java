package app.statusbar;

import com.tools.box.R;

/* View ids of the status bar facade: the aapt-generated R.id. */
public final class ViewIds {
    /**
     * Each constant equals the R.id entry of the same name.
     */
    public static final int immersion_navigation_bar_view = R.id.immersion_navigation_bar_view;
    public static final int immersion_status_bar_view = R.id.immersion_status_bar_view;
}
