/*
 * Package-private aliases for two view ids taken from ViewIds.
 */
package app.statusbar;

class StatusBarIds {
    static final int statusBarViewId = ViewIds.immersion_status_bar_view;
    static final int navigationBarViewId = ViewIds.immersion_navigation_bar_view;
}
