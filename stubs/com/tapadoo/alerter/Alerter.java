/* Stand-in for Alerter (com.tapadoo.alerter, not served): a banner with a title and a text over the top of the activity for three seconds. */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The banner is added on the UI thread to the top of the decor view and is removed on a tap or
 * after 3000 ms, without the library's slide animation or icon.
 */
public class Alerter {
    private static final String TAG = "Alerter";
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int color = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        title = activity.getString(titleId);
        return this;
    }

    public Alerter setText(int textId) {
        text = activity.getString(textId);
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorInt(int colorInt) {
        color = colorInt;
        return this;
    }

    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View old = decor.findViewWithTag(TAG);
            if (old != null) decor.removeView(old);
            LinearLayout banner = new LinearLayout(activity);
            banner.setTag(TAG);
            banner.setOrientation(LinearLayout.VERTICAL);
            banner.setBackgroundColor(color);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            banner.setPadding(pad, pad * 2, pad, pad);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(16);
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            banner.addView(titleView);
            banner.addView(textView);
            banner.setOnClickListener(v -> decor.removeView(banner));
            decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            banner.postDelayed(() -> decor.removeView(banner), 3000);
        });
    }
}
