/*
 * The sole option for hideBar; FLAG_HIDE_BAR makes init hide both system bars.
 */
package app.statusbar;

public enum StatusBarFlags {
    FLAG_HIDE_BAR
}
