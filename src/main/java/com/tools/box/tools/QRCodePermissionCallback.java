/*
 * Bridges the QR screen's permission request: on grant it opens the activity's pick intent, and on
 * denial it shows a short storage-permission toast.
 */
package com.tools.box.tools;

import android.widget.Toast;

import com.tools.box.utils.PermissionUtils;

class QRCodePermissionCallback implements PermissionUtils.PermissionCallbacks.PermissionListener {
    final QRCodeActivity activity;

    QRCodePermissionCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The chosen result returns to the activity's onActivityResult with request code 101.
        activity.startActivityForResult(activity.pickIntent, 101);
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
    }
}
