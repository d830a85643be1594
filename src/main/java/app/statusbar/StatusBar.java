/*
 * Collects status and navigation bar settings through chained setters, several of which only
 * forward to others, and applies them to the activity's window in init. init colors the bars,
 * chooses icon darkness, and adds colored pad views behind the bars when they stay visible. It
 * also sets system UI visibility flags for full screen or hidden bars and can make the first
 * content view fit system windows. Color settings are resource ids, and 0 means not set.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * 沉浸式状态栏：收集设置，init()/apply() 时作用到窗口上。颜色参数为颜色资源 id。
 */
public class StatusBar {

    private final Activity activity;
    private boolean darkFont;
    private boolean autoDarkMode;
    private boolean lightNavigationBar;
    private boolean fitsWindows;
    private boolean fullScreen;
    private StatusBarFlags barHide;
    private int statusBarColor;
    private int navigationBarColor;

    private StatusBar(Activity activity) {
        this.activity = activity;
    }

    public static StatusBar with(Activity activity) {
        return new StatusBar(activity);
    }

    public static StatusBar of(Activity activity) {
        return with(activity);
    }

    public StatusBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public StatusBar setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBar setLightStatusBar(boolean light) {
        return statusBarDarkFont(light);
    }

    public StatusBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public StatusBar setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public StatusBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public StatusBar setNavigationBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public StatusBar setBackgroundColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public StatusBar fitsSystemWindows(boolean fits) {
        fitsWindows = fits;
        return this;
    }

    public StatusBar setFitsWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBar setAutoDarkMode(boolean auto) {
        autoDarkMode = auto;
        return this;
    }

    public StatusBar setLightNavigationBar(boolean light) {
        lightNavigationBar = light;
        return this;
    }

    public StatusBar hideBar(StatusBarFlags flags) {
        barHide = flags;
        return this;
    }

    public StatusBar fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Translucent flags are cleared and system bar background drawing is enabled, which
        // setStatusBarColor and setNavigationBarColor need in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An unset color (resource id 0) leaves the status bar transparent and adds no pad view.
        int statusColor = statusBarColor != 0 ? ContextCompat.getColor(activity, statusBarColor) : Color.TRANSPARENT;
        if (autoDarkMode && statusBarColor != 0) {
            // In auto mode the icon choice follows the color: darkFont becomes the opposite of
            // StatusBarUtils.isLuminanceBelow with threshold 128, overriding statusBarDarkFont.
            darkFont = !StatusBarUtils.isLuminanceBelow(statusColor, 128);
        }
        StatusBarUtils.setDarkIcon(activity, darkFont);
        window.setStatusBarColor(statusColor);
        // Pad views are added only when the bars stay visible, so hideBar or fullScreen skips
        // them.
        if (statusBarColor != 0 && barHide == null && !fullScreen) {
            barView(StatusBarIds.statusBarViewId, "status_bar_height", Gravity.TOP, statusColor);
        }
        if (navigationBarColor != 0) {
            int navigationColor = ContextCompat.getColor(activity, navigationBarColor);
            window.setNavigationBarColor(navigationColor);
            if (barHide == null && !fullScreen) {
                barView(StatusBarIds.navigationBarViewId, "navigation_bar_height", Gravity.BOTTOM, navigationColor);
            }
        }
        View decor = window.getDecorView();
        // Bits are only ever added to the current visibility, never cleared, so a flag set by an
        // earlier init stays after a later init turns its option off.
        int vis = decor.getSystemUiVisibility();
        if (lightNavigationBar) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (fullScreen) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // Full screen makes the navigation bar transparent, replacing any color set above.
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (barHide == StatusBarFlags.FLAG_HIDE_BAR) {
            vis |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        decor.setSystemUiVisibility(vis);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame gets fitsSystemWindows, so setContentView must
        // have run before init.
        if (fitsWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** 窗口边到边绘制时系统栏背景透明，用一块同高的视图垫出颜色 */
    private void barView(int id, String heightName, int gravity, int color) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // An existing view with this id is reused, so calling init again updates it instead of
        // stacking new views.
        View view = decor.findViewById(id);
        if (view == null) {
            view = new View(activity);
            view.setId(id);
            decor.addView(view);
        }
        int res = activity.getResources().getIdentifier(heightName, "dimen", "android");
        // When the platform has no such dimension, getIdentifier returns 0 and the pad gets height
        // 0.
        int height = res == 0 ? 0 : activity.getResources().getDimensionPixelSize(res);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        view.setBackgroundColor(color);
    }

    /**
     * Does the same as init.
     */
    public void apply() {
        init();
    }
}
