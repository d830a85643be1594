/*
 * Colourises activity2's bitmap through a remote image service. The background step Base64-encodes
 * the bitmap into activity2.imageBase64, then onFinish posts that string as the "image" parameter.
 * The response handler decodes the returned "image" field into imageview1 with a fade. onFinish
 * reads the field that doInBackground writes, so the encode has to run first. The loading dialog
 * is dismissed on both outcomes; on failure the result card is hidden and a toast asks the user to
 * try again later.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.BitmapUtils;

import java.util.HashMap;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import libs.net.http.UploadRequest;
import libs.net.http.callback.ResponseCallback;

class ColorizeCallback extends BackgroundTask {

	final PictureColoringActivity activity2;

	ColorizeCallback(PictureColoringActivity activity2, Activity activity) {
		super(activity);
		this.activity2 = activity2;
	}

	@Override
	public void doInBackground() {
		activity2.imageBase64 = PictureColoringActivity
				.encodeImage(activity2.bitmap);
	}

	@Override
	public void onFinish() {
		UploadRequest hMap = UploadRequest.create(activity2,
				"https://aip.baidubce.com/rest/2.0/image-process/v1/colourize?access_token=YOUR_ACCESS_TOKEN");
		hMap.addHeader("Charset", "UTF-8");
		hMap.addParameter("image", activity2.imageBase64);
		hMap.addParameter("option",null);
		hMap.setCallback(new ResponseCallback() {

				@Override
				public void onResponse(String string, Exception err) {
					try {
						final HashMap<String, Object> map = new Gson().fromJson(
								string, new TypeToken<HashMap<String, Object>>() {
								}.getType());						
						
				TransitionManager.beginDelayedTransition(activity2.root,new Fade());
				activity2.card1.setVisibility(View.VISIBLE);
				activity2.imageview1.setImageBitmap(PictureColoringActivity.decodeImage(
						(String) map.get("image")));						
				BitmapUtils.loadingDialog.dismiss();
				}catch(Exception err1){
					// A parse or decode error, including a missing "image" key, ends up here.
					activity2.card1.setVisibility(View.GONE);
					BitmapUtils.loadingDialog.dismiss();
					Toast.makeText(activity2, "上色失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				}
			});
	hMap.post();
}
}
