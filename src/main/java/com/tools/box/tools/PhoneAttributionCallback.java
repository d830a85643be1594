/*
 * Handles the reply to a phone-number lookup. It closes the shared loading dialog and parses the
 * JSON body into a map. It then shows the map's fields in the activity's card, or marks the input
 * field with an error when parsing or display throws.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.tools.box.utils.BitmapUtils;

import java.util.HashMap;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import libs.net.http.callback.ResponseCallback;

class PhoneAttributionCallback extends ResponseCallback {
    final PhoneAttributionActivity activity;

    PhoneAttributionCallback(PhoneAttributionActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String response, Exception e) {
        // Dismissed before parsing, so the dialog closes on success and failure alike.
        BitmapUtils.loadingDialog.dismiss();

        try {
            // Gson returns null for a null body, so the map.get call below throws and the catch
            // shows the error.
            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 加载动画
            TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
            activity.card.setVisibility(View.VISIBLE);
            // Six values, one per line; a key missing from the reply prints as the text null.
            activity.textView.setText(map.get("tel") + "\n" + map.get("local") + "\n" + map.get("duan") + "\n" +
                    map.get("type") + "\n" + map.get("yys") + "\n" + map.get("bz"));
        } catch (Exception ex) {
            activity.textInputLayout.setError("查询失败");
            activity.textInputLayout.setErrorEnabled(true);
        }
    }
}
