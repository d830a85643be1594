/*
 * Turns a fetched web page into a two-column image grid. It closes the loading dialog, extracts
 * image URLs from the page text, rebuilds activity.items as one map per URL under the key "img",
 * and sets a new ImageAdapter on activity.rv. Any error shows a message on the input layout
 * instead.
 */
package com.tools.box.tools;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tools.box.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import libs.net.http.callback.ResponseCallback;

class WebPictureLoadCallback extends ResponseCallback {

	final WebPictureActivity activity;

	WebPictureLoadCallback(WebPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String string, Exception err) {
		BitmapUtils.loadingDialog.dismiss();
		try {
			activity.params.clear();
			activity.items.clear();
			final ArrayList<String> li = (ArrayList<String>) WebPictureActivity.extractImageUrls(string);
			for (int i = 0; i < li.size(); i++) {
				// A new map per URL is needed; reusing one map would make every list entry the
				// same object holding the last URL.
				activity.params = new HashMap<>();
				activity.params.put("img", li.get(i).startsWith("//") ? "http:" + li.get(i) : li.get(i));
				activity.items.add(activity.params);
			}
			TransitionManager.beginDelayedTransition(activity.root,new Fade());
			StaggeredGridLayoutManager root4Manager = new StaggeredGridLayoutManager(
					2, StaggeredGridLayoutManager.VERTICAL);
			root4Manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);				
			activity.rv.setLayoutManager(root4Manager);
			activity.rv.setAdapter(activity.new ImageAdapter(activity.items));
			activity.rv.getAdapter().notifyDataSetChanged();
		} catch (Exception err1) {
			// Uses the network error's message when one was passed, otherwise the caught
			// exception.
			activity.textInputLayout.setError("网页加载失败：" + (err != null ? err.getMessage() : err1));
		}
	}
}
