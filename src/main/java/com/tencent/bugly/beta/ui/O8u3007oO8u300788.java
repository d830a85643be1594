package com.tencent.bugly.beta.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/* The SDK's dialog base: builds its AlertDialog over an activity (see u3007u3007_2); 〇o0〇o0() closes it. */
public abstract class O8u3007oO8u300788 {
    protected AlertDialog dialog;

    protected abstract void build(AlertDialog.Builder builder);

    public void show(Activity activity, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        build(builder);
        dialog = builder.create();
        dialog.setCancelable(!force);
        dialog.show();
    }

    public void 〇o0〇o0() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
