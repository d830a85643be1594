package com.tools.box;

/* View ids: the aapt-generated R.id under the name the code uses. */
public final class ViewIds {
    public static final int muyu_layout = R.id.muyu_layout;
}
