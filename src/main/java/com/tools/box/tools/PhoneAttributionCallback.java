package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.tools.box.utils.BitmapUtils;

import java.util.HashMap;

import u3007oO.o8o0.Ou3007u3007u3007o;
import u3007oO.o8o0.u3007Ooo;

import u3007ou30070Ou30070O.u3007oO.u3007O8.Ou30070O8Oo.O8u3007oO8u300788;
import u3007ou30070Ou30070O.u3007oO.u3007O8.u3007oO_2;
import u3007ou30070Ou30070O.u3007ou30070Ou30070O.O8u3007oO8u300788.u3007O8.u300700oOOo_2;

class PhoneAttributionCallback extends u300700oOOo_2 {
    final PhoneAttributionActivity activity;

    PhoneAttributionCallback(PhoneAttributionActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void 〇Ooo(String response, Exception e) {
        BitmapUtils.loadingDialog.dismiss();

        try {
            HashMap<String, Object> map = new u3007oO_2().〇00oOOo(response, new O8u3007oO8u300788<HashMap<String, Object>>() {
            }.〇oO());
            // 加载动画
            Ou3007u3007u3007o.O8〇oO8〇88(activity.root, new u3007Ooo());
            activity.card.setVisibility(View.VISIBLE);
            activity.textView.setText(map.get("tel") + "\n" + map.get("local") + "\n" + map.get("duan") + "\n" +
                    map.get("type") + "\n" + map.get("yys") + "\n" + map.get("bz"));
        } catch (Exception ignored) {}
    }
}
