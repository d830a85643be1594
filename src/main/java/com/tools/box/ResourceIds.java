package com.tools.box;

/* View ids: the aapt-generated R.id under the name the code uses. */
public final class ResourceIds {
    public static final int container = R.id.container;
}
