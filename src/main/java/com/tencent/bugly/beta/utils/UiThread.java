package com.tencent.bugly.beta.utils;

import android.os.Handler;
import android.os.Looper;

/* The SDK's UI-thread poster: post runs a message on the main thread. */
public class UiThread {

    /**
     * Always queues the runnable on the main looper and never runs it inline, even when called
     * from the main thread.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
