/*
 * Copies layout ids from com.tools.box.R into constants, so the scan library's mapper and screens
 * refer to one class.
 */
package com.ralrobex.scanlibrary;

import com.tools.box.R;

/* Layouts of the scan library: the aapt-generated R.layout. */
public final class LayoutIds {
    public static final int activity_body_scan = R.layout.activity_body_scan;
    public static final int activity_card_scan = R.layout.activity_card_scan;
    public static final int activity_img_details = R.layout.activity_img_details;
    /**
     * Passed to setContentView by the camera screen; the binder mapper has no case for it.
     */
    public static final int activity_new_camera_magnify = R.layout.activity_new_camera_magnify;
    public static final int activity_pic_style_layout = R.layout.activity_pic_style_layout;
    public static final int activity_sdsources = R.layout.activity_sdsources;
    public static final int discern_item_layout = R.layout.discern_item_layout;
    public static final int discerntips_dialog_layout = R.layout.discerntips_dialog_layout;
    public static final int fragment_image_source = R.layout.fragment_image_source;
}
