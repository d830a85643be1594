package com.tencent.bugly.beta.utils;

import android.os.Handler;
import android.os.Looper;

/* The SDK's UI-thread poster: 〇Ooo runs a message on the main thread. */
public class O8u3007oO8u300788 {

    public static void 〇Ooo(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
