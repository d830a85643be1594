/*
 * Buffers one segment at a time: append stores the text, the style calls mark it, and applyLast
 * writes it with its spans only when the next append or build arrives. Style calls made before the
 * first append carry over to that first segment, because applyLast returns early without clearing
 * them.
 */
package com.tools.box.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 分段拼接文字：append 开始新的一段，其后的 setColor / appendClickable 作用于这一段，build 得到结果。
 */
public final class SpannableTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private int color;
    private boolean hasColor;
    private ClickableSpan clickSpan;

    public SpannableTextBuilder append(CharSequence text) {
        applyLast();
        this.text = text;
        return this;
    }

    public SpannableTextBuilder setColor(int color) {
        this.color = color;
        this.hasColor = true;
        return this;
    }

    public SpannableTextBuilder appendClickable(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder build() {
        applyLast();
        return builder;
    }

    private void applyLast() {
        if (text == null) return;
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (hasColor) builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickSpan != null) builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clearing the pending state keeps each style to one segment, and a second build appends
        // nothing.
        text = null;
        hasColor = false;
        clickSpan = null;
    }
}
