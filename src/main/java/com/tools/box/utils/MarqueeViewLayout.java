/*
 * Hosts one white, single-line, 96 sp TextView and scrolls it with translationX. onMeasure lets
 * the text take its full natural width. Once layout has set both widths, startLoop animates the
 * text from the right edge to fully past the left edge, linearly and without end. setLoopText only
 * swaps the text, so startLoop must run again for a new length to change the travel.
 */
package com.tools.box.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/** 手持弹幕: one line of large text that runs from the right edge to the left, over and over. */
public class MarqueeViewLayout extends FrameLayout {
    private final TextView textView;
    private ObjectAnimator animator;

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(96f);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is UNSPECIFIED so long text is measured at full length instead of being clipped to
        // this layout's width.
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public void setLoopText(String text) {
        textView.setText(text);
    }

    public void startLoop() {
        // Posted so that getWidth returns values from a finished layout rather than zero.
        post(new Runnable() {
            @Override
            public void run() {
                if (animator != null) {
                    animator.cancel();
                }
                int distance = getWidth() + textView.getWidth();
                animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, getWidth(), -textView.getWidth());
                // The duration is 5 ms per pixel travelled: a 1080 px layout with 2000 px of text
                // moves 3080 px over 15.4 s, and max keeps the duration at 5 ms or more.
                animator.setDuration(Math.max(distance, 1) * 5L);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
