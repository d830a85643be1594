package com.tools.box;

import android.app.Application;

/* The app's startup: the first PrefDelegate read (WelcomeActivity) needs the context set here. */
public class ToolsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Keep this before anything reads a PrefDelegate. Application.onCreate runs before any
        // activity's onCreate.
        AgreementConfig.Companion.initialize(this);
        app.beta.upgrade.core.UpgradeController.init(this);
    }
}
