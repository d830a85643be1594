package com.tools.box;

/* Styles: the aapt-generated R.style under the name the code uses. */
public final class AppResources {
    /**
     * Reads R.style when the class initialises, so a renamed style fails the build here and not at
     * runtime.
     */
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = R.style.Theme_AppCompat_DayNight_Dialog_Alert;
    public static final int dialog = R.style.dialog;
}
