/*
 * Sets status bar icon darkness and color through reflection, resolving optional members once in
 * the static initializer and caching them in fields. Each entry point tries the most direct cached
 * handle first and falls back when it is null. setActivityStatusColor prefers an Activity method
 * taking the color, then derives dark icons from the color's luminance. The icon path prefers an
 * Activity method taking a boolean, then edits window state: below API 23 a flag field on the
 * LayoutParams, and from 23 the system UI visibility bit and the statusBarColor field.
 */
package app.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class StatusBarUtils {

    private static Method setDarkIconBoolMethod;
    private static Method setDarkIconIntMethod;

    private static Field statusBarColorField;

    private static int lightStatusBarFlag;

    static {
        // Each lookup is independent. A missing member leaves its field null, or
        // lightStatusBarFlag at 0, and every use either checks for null or does nothing with a 0
        // bit.
        try {
            setDarkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException ignore) {
        }

        try {
            setDarkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignore) {
        }

        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignore) {
        }


        try {
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
    }

    /**
     * Reads the bit from the named field, then sets or clears it in meizuFlags on the same
     * LayoutParams object. It returns true only when the value changed and was written, and false
     * when it was unchanged or on any failure.
     */
    private static boolean setMeizuFlag(WindowManager.LayoutParams winParams, String flagName, boolean value) {
        boolean result = false;
        try {
            Field f = winParams.getClass().getDeclaredField(flagName);
            f.setAccessible(true);

            int bit = f.getInt(winParams);

            Field f2 = winParams.getClass().getDeclaredField("meizuFlags");
            f2.setAccessible(true);

            int oldValue = f2.getInt(winParams);
            // Example: an old value of 0b0101 with bit 0b0010 gives 0b0111 when setting; clearing
            // bit 0b0100 from 0b0101 gives 0b0001.
            int newValue = value ? (oldValue | bit) : (oldValue & ~bit);
            if (oldValue != newValue) {
                f2.setInt(winParams, newValue);
                result = true;
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 设置状态栏黑色字体图标
     */
    public static void setDarkIcon(Activity activity, boolean dark) {
        applyDarkIcon(activity, dark, true);
    }

    public static void setWindowDarkIcon(Window window, boolean dark) {
        // Below API 23 only the flag field changes. From 23 the decor view's light bit is updated
        // and statusBarColor is reset to 0 when it differs.
        if (Build.VERSION.SDK_INT < 23) {
            setMeizuFlag(window.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", dark);
        } else {
            setViewDarkIcon(window.getDecorView(), dark);
            setWindowStatusColor(window, 0);
        }
    }

    /**
     * The third argument matters only when the boolean Activity method is absent; false then
     * leaves the window untouched.
     */
    private static void applyDarkIcon(Activity activity, boolean dark, boolean statusBarColor) {
        if (setDarkIconBoolMethod != null) {
            try {
                setDarkIconBoolMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (statusBarColor) {
            setWindowDarkIcon(activity.getWindow(), dark);
        }

    }

    /**
     * 通过反射设置或清除 MIUI 窗口的额外标志
     */
    @SuppressLint("PrivateApi")
    static void setMiuiFlag(Window window, String flagName, boolean on) {
        // The flag value comes from a static field of the named class, so getInt ignores its
        // argument. setExtraFlags takes a value and a mask, giving (bit, bit) to set and (0, bit)
        // to clear. Any exception, such as the class being absent, is dropped.
        if (window == null) return;
        final Class<?> winClass = window.getClass();
        try {
            Class<?> layoutClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutClass.getField(flagName);
            int bit = field.getInt(layoutClass);
            Method method = winClass.getMethod("setExtraFlags", int.class, int.class);
            if (on) {
                method.invoke(window, bit, bit);
            } else {
                method.invoke(window, 0, bit);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    static boolean isLuminanceBelow(int color, int threshold) {
        return luminanceOf(color) < threshold;
    }

    /**
     * 计算颜色值的明度
     */
    static int luminanceOf(int color) {
        // The weights 15, 75 and 38 sum to 128, so the shift by 7 divides by 128 and the result
        // stays in 0..255; the alpha byte is ignored. Example: 0x808080 gives 128*128 >> 7 = 128,
        // and 0x000000 gives 0.
        int b = (color & 0xFF) * 15;
        int g = (color >> 8 & 0xFF) * 75;
        int r = (color >> 16 & 0xFF) * 38;
        return (b + g + r) >> 7;
    }

    private static void setWindowStatusColor(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                int originColor = statusBarColorField.getInt(params);
                // Writes and calls setAttributes only on a real change, so repeated calls with the
                // same color don't reapply the attributes.
                if (originColor != color) {
                    statusBarColorField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setActivityStatusColor(Activity activity, int color) {
        // Hands the color to an Activity setStatusBarDarkIcon(int) when it exists; otherwise it
        // derives the icon choice from luminance.
        if (setDarkIconIntMethod != null) {
            try {
                setDarkIconIntMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Below 50 counts as true: 0x000000 has luminance 0 and gives true, while 0xFFFFFF has
            // 255 and gives false.
            boolean darkStatusBar = isLuminanceBelow(color, 50);

            // With the statusBarColor field, a false result makes applyDarkIcon skip its window
            // fallback, and setStatusColor then writes the color. Without the field, setDarkIcon
            // allows the window fallback.
            if (statusBarColorField != null) {
                applyDarkIcon(activity, darkStatusBar, darkStatusBar);
                setStatusColor(activity.getWindow(), color);
            } else {
                setDarkIcon(activity, darkStatusBar);
            }

        }
    }

    private static void setViewDarkIcon(View view, boolean dark) {
        int vis = view.getSystemUiVisibility();
        // If lightStatusBarFlag is 0 because the lookup failed, newVis equals vis and nothing is
        // set.
        int newVis = dark ? (vis | lightStatusBarFlag) : (vis & ~lightStatusBarFlag);
        if (vis != newVis) {
            view.setSystemUiVisibility(newVis);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusColor(Window window, int color) {
        try {
            setWindowStatusColor(window, color);
            // From API 23 this always sets the light bit, whatever the color.
            if (Build.VERSION.SDK_INT > 22) setViewDarkIcon(window.getDecorView(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
