/*
 * Handles the storage permission result for ExtractAudioActivity: a denial shows a toast asking
 * the user to check storage permission, and a grant starts the activity's intent with request code
 * 101.
 */
package com.tools.box.tools;

import android.widget.Toast;

import com.tools.box.utils.PermissionUtils;

class ExtractAudioPermissionCallback implements PermissionUtils.PermissionCallbacks.PermissionListener {

	final ExtractAudioActivity activity;

	ExtractAudioPermissionCallback(ExtractAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDenied() {
		Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess() {
		activity.startActivityForResult(activity.intent, 101);
	}
}
