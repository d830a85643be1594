package com.tools.box;

/* Strings: the aapt-generated R.string under the name the code uses. */
public final class StringRes {
    public static final int app_name = R.string.app_name;
}
