package com.tools.box;

/* Layouts: the aapt-generated R.layout under the name the code uses. */
public final class Layout2 {
    public static final int activity_about_tool = R.layout.activity_about_tool;
    public static final int activity_app = R.layout.activity_app;
    public static final int activity_calculator = R.layout.activity_calculator;
    public static final int activity_eat = R.layout.activity_eat;
    public static final int activity_feed_back = R.layout.activity_feed_back;
    public static final int activity_json = R.layout.activity_json;
    public static final int activity_level = R.layout.activity_level;
    public static final int activity_light = R.layout.activity_light;
    public static final int activity_magnifying = R.layout.activity_magnifying;
    public static final int activity_main_tools = R.layout.activity_main_tools;
    public static final int activity_md5 = R.layout.activity_md5;
    public static final int activity_mu_yu_layout = R.layout.activity_mu_yu_layout;
    public static final int activity_muyu = R.layout.activity_muyu;
    public static final int activity_phone_attribution = R.layout.activity_phone_attribution;
    public static final int activity_picture_url = R.layout.activity_picture_url;
    public static final int activity_protractor = R.layout.activity_protractor;
    public static final int activity_ruler = R.layout.activity_ruler;
    public static final int activity_run_layout = R.layout.activity_run_layout;
    public static final int activity_screen = R.layout.activity_screen;
    public static final int activity_screen_test = R.layout.activity_screen_test;
    public static final int activity_setting_tool = R.layout.activity_setting_tool;
    public static final int activity_text_loop2 = R.layout.activity_text_loop2;
    public static final int activity_tools = R.layout.activity_tools;
    public static final int activity_tools_setting = R.layout.activity_tools_setting;
    public static final int activity_tools_web_view = R.layout.activity_tools_web_view;
    public static final int activity_welcome = R.layout.activity_welcome;
    public static final int dialog_privacy = R.layout.dialog_privacy;
    public static final int dialog_setting = R.layout.dialog_setting;
    public static final int fragment_gqzq = R.layout.fragment_gqzq;
    public static final int fragment_muty_tools = R.layout.fragment_muty_tools;
    public static final int fragment_new_home_tools = R.layout.fragment_new_home_tools;
    public static final int fragment_new_tools = R.layout.fragment_new_tools;
    public static final int input_text_dialog_layout = R.layout.input_text_dialog_layout;
    public static final int item_apk = R.layout.item_apk;
    public static final int item_button = R.layout.item_button;
    public static final int premiss_dialog_layout = R.layout.premiss_dialog_layout;
    public static final int runtips_dialog_layout = R.layout.runtips_dialog_layout;
    public static final int tips_text_dialog_layout = R.layout.tips_text_dialog_layout;
    public static final int title_bar_tool = R.layout.title_bar_tool;
    public static final int activity_search = R.layout.activity_search;
    public static final int activity_compass = R.layout.activity_compass;
    public static final int activity_rubbish = R.layout.activity_rubbish;
}
