package com.tencent.bugly.beta.ui;

import android.app.Activity;

import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.core.ui.activity.tracker.ActivityLookup;

/* The SDK's dialog manager: 〇O8 shows a dialog over the activity in front; force = it must be answered (not
   cancelable by back or outside touch). Nothing shows while no activity is in front. */
public class u3007u3007_2 {

    public static void 〇O8(O8u3007oO8u300788 dialog, boolean force) {
        Activity activity = ActivityLookup.find(UpgradeConfig.instance.appContext);
        if (activity != null) {
            dialog.show(activity, force);
        }
    }
}
