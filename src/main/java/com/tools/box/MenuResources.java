/*
 * Integer resource identifiers for the app's menu resources, one constant per menu, in the form
 * Android menu inflation takes.
 */
package com.tools.box;

public final class MenuResources {
    /**
     * The values run consecutively in declaration order, each one higher than the last, so a new
     * menu resource shifts later identifiers.
     */
    public static final int menu_app = 2131492864; // menu:menu_app
    public static final int menu_collect = 2131492865; // menu:menu_collect
    public static final int menu_draw = 2131492866; // menu:menu_draw
    public static final int menu_history = 2131492867; // menu:menu_history
    public static final int menu_main = 2131492868; // menu:menu_main
    public static final int menu_picture_water = 2131492869; // menu:menu_picture_water
    public static final int menu_qq_voice = 2131492870; // menu:menu_qq_voice
    public static final int menu_random_article = 2131492871; // menu:menu_random_article
    public static final int ucrop_menu_activity = 2131492872; // menu:ucrop_menu_activity
}
