package com.tools.box;

/* Layouts: the aapt-generated R.layout under the name the code uses. */
public final class Layout {
    public static final int activity_web_picture = R.layout.activity_web_picture;
    public static final int dialog_tp = R.layout.dialog_tp;
    public static final int item_bz1 = R.layout.item_bz1;
}
