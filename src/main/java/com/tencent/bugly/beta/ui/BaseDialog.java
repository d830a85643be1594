package com.tencent.bugly.beta.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/* The SDK's dialog base: builds its AlertDialog over an activity (see DialogManager); dismiss() closes it. */
public abstract class BaseDialog {
    protected AlertDialog dialog;

    protected abstract void build(AlertDialog.Builder builder);

    /**
     * Each call builds a new AlertDialog. When force is true, back and outside touches do not
     * close it.
     */
    public void show(Activity activity, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        build(builder);
        dialog = builder.create();
        dialog.setCancelable(!force);
        dialog.show();
    }

    /**
     * Safe to call twice: the second call finds dialog null and does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
