package com.tools.box.tools;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tools.box.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import ui.transition.TransitionHelper;
import ui.transition.FadeTransition;

import libs.net.http.callback.ResponseCallback;

class WebPictureLoadCallback extends ResponseCallback {

	final WebPictureActivity activity;

	WebPictureLoadCallback(WebPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String string, Exception err) {
		BitmapUtils.progressDialog.dismiss();
		try {
			activity.item.clear();
			activity.items.clear();
			final ArrayList<String> li = (ArrayList<String>) WebPictureActivity.parseImages(string);
			for (int i = 0; i < li.size(); i++) {
				activity.item = new HashMap<>();
				activity.item.put("img", "http:" + li.get(i));
				activity.items.add(activity.item);
			}
			TransitionHelper.beginDelayedTransition(activity.root,new FadeTransition());
			StaggeredGridLayoutManager root4Manager = new StaggeredGridLayoutManager(
					2, StaggeredGridLayoutManager.VERTICAL);
			root4Manager.〇〇8〇88o8(StaggeredGridLayoutManager.GAP_HANDLING_NONE);				
			activity.rv.setLayoutManager(root4Manager);
			activity.rv.setAdapter(activity.new ImageAdapter(activity.items));
			activity.rv.getAdapter().notifyDataSetChanged();
		} catch (Exception err1) {
		}
	}
}
