package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tools.box.utils.DensityUtils;

/**
 * 水平仪：气泡随横滚角、俯仰角（弧度）偏离中心，水平时停在中心圈内
 */
public class LevelView extends View {

    private float roll;

    private float pitch;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2f));
        ringPaint.setColor(Color.argb(255, 107, 107, 107));
    }

    public void setAngles(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking off the stroke width keeps the outer ring's stroke inside the view.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        float bubbleRadius = radius / 6;
        float range = radius - bubbleRadius;
        // 倾斜 90° 时气泡到达边缘
        float dx = (float) (roll / (Math.PI / 2)) * range;
        float dy = (float) (pitch / (Math.PI / 2)) * range;
        float distance = (float) Math.hypot(dx, dy);
        // Past the ring, the offset is scaled back onto the ring along the same direction.
        if (distance > range) {
            dx = dx * range / distance;
            dy = dy * range / distance;
        }
        // The threshold bubbleRadius/2 is range/10 at any view size, so on one axis the bubble
        // shows level below about 9° of tilt.
        boolean level = Math.hypot(dx, dy) < bubbleRadius / 2;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, bubbleRadius * 1.5f, ringPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, ringPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, ringPaint);
        bubblePaint.setColor(level ? Color.argb(255, 76, 175, 80) : Color.argb(255, 253, 57, 0));
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
