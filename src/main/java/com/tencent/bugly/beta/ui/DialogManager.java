package com.tencent.bugly.beta.ui;

import android.app.Activity;

import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.core.ui.activity.tracker.ActivityLookup;

/* The SDK's dialog manager: show puts a dialog over the activity in front; force = it must be answered (not
   cancelable by back or outside touch). Nothing shows while no activity is in front. */
public class DialogManager {

    public static void show(BaseDialog dialog, boolean force) {
        // With no activity in front, the dialog is dropped silently and not queued.
        Activity activity = ActivityLookup.find(UpgradeConfig.instance.appContext);
        if (activity != null) {
            dialog.show(activity, force);
        }
    }
}
