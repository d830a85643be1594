package com.tools.box.utils;

import android.app.Activity;

/** Runs doInBackground() on a worker thread, then onFinish() on the activity's UI thread. */
public abstract class BackgroundTask {
    private final Activity activity;

    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onFinish();

    public void start() {
        new Thread(() -> {
            doInBackground();
            // This runs only after doInBackground returns normally. If it throws, the worker
            // thread ends and onFinish is never called.
            activity.runOnUiThread(this::onFinish);
        }).start();
    }
}
