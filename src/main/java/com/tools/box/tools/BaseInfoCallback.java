package com.tools.box.tools;

import com.tools.box.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import ui.transition.TransitionHelper;
import ui.transition.FadeTransition;

import libs.common.json.reflect.TypeReference;
import libs.common.json.JsonMapper;
import libs.net.http.callback.ResponseCallback;

class BaseInfoCallback extends ResponseCallback {

	final RubbishActivity activity;

	BaseInfoCallback(RubbishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String string, Exception err) {
		BitmapUtils.progressDialog.dismiss();
		try {		
			final HashMap<String, Object> map = new JsonMapper().fromJson(
					string, new TypeReference<HashMap<String, Object>>() {
					}.getType());
			final HashMap<String, Object> bodies = new JsonMapper().fromJson(
					new JsonMapper().toJson(map.get("display")),
					new TypeReference<HashMap<String, Object>>() {
					}.getType());

			TransitionHelper.beginDelayedTransition(activity.root,new FadeTransition());

			activity.cardview1.setVisibility(0);
			activity.textview1.setText((CharSequence) bodies.get("type"));
			ArrayList<String> abj = new JsonMapper().fromJson(
					new JsonMapper().toJson(bodies.get("abstract")),
					new TypeReference<ArrayList<String>>() {
					}.getType());
			String[] abjs = abj.toArray(new String[abj.size()]);
			StringBuilder stringbuilder = new StringBuilder();
			for (String val : abjs) {
				stringbuilder.append(val);
				stringbuilder.append("\n\n");
			}
			activity.textview2.setText(stringbuilder.toString().trim());
		} catch (Exception err1) {
		}
	}
}
