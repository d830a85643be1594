/*
 * Returns the app's own versionName from the package manager, or an empty string when the lookup
 * throws NameNotFoundException.
 */
package com.tools.box.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionUtils {

    /**
     * 当前应用的版本名（清单中的 versionName）
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
