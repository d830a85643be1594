/*
 * Handles a lookup reply for RubbishActivity. It closes the shared loading dialog, reads the
 * "display" object of the JSON reply, and shows its "type" and "abstract" values in the activity's
 * card. If any step throws, it shows an error on the input layout instead.
 */
package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import libs.net.http.callback.ResponseCallback;

class BaseInfoCallback extends ResponseCallback {

	final RubbishActivity activity;

	BaseInfoCallback(RubbishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String string, Exception err) {
		// Dismissed before parsing so the dialog closes on both the success and the failure path.
		BitmapUtils.loadingDialog.dismiss();
		try {		
			final HashMap<String, Object> map = new Gson().fromJson(
					string, new TypeToken<HashMap<String, Object>>() {
					}.getType());
			// Serialising the "display" value and parsing it again gives a typed map; if "display"
			// is absent the result is null, the next get throws, and control lands in the catch.
			final HashMap<String, Object> bodies = new Gson().fromJson(
					new Gson().toJson(map.get("display")),
					new TypeToken<HashMap<String, Object>>() {
					}.getType());

			TransitionManager.beginDelayedTransition(activity.root,new Fade());

			activity.cardview1.setVisibility(View.VISIBLE);
			activity.textview1.setText((CharSequence) bodies.get("type"));
			ArrayList<String> abj = new Gson().fromJson(
					new Gson().toJson(bodies.get("abstract")),
					new TypeToken<ArrayList<String>>() {
					}.getType());
			String[] abjs = abj.toArray(new String[abj.size()]);
			StringBuilder stringbuilder = new StringBuilder();
			// Each entry is followed by a blank line and trim removes the last pair, so ["a","b"]
			// shows as "a\n\nb".
			for (String val : abjs) {
				stringbuilder.append(val);
				stringbuilder.append("\n\n");
			}
			activity.textview2.setText(stringbuilder.toString().trim());
		} catch (Exception err1) {
			activity.textInputLayout.setError("查询失败");
			activity.textInputLayout.setErrorEnabled(true);
		}
	}
}
