package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tools.box.ColorResources;
import com.tools.box.utils.DensityUtils;

/**
 * 刻度尺：沿屏幕左边缘按真实尺寸画刻度。unitType 1 = 厘米（毫米刻度），其它 = 英寸（1/16 英寸刻度）
 */
public class RulerView extends View {

    private int unitType = 1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.argb(255, 50, 50, 50));
        linePaint.setStrokeWidth(DensityUtils.dpToPx(context, 1f));
        textPaint.setColor(getResources().getColor(ColorResources.editTextColor));
        textPaint.setTextSize(DensityUtils.spToPx(context, 14));
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any unitType other than 1 draws inches.
        boolean cm = unitType == 1;
        // 每格的像素数与每个数字包含的格数
        float step = cm ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics())
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, getResources().getDisplayMetrics()) / 16;
        int perUnit = cm ? 10 : 16;
        float longTick = getWidth() / 5f;
        // Ticks are drawn from the top edge until they pass the view height.
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            // Centimetres: every 10th tick is full length (1 cm), every 5th is 0.7, and the rest
            // are 0.4. Inches: every 16th is full and every 8th, the half inch, is 0.7.
            float length = i % perUnit == 0 ? longTick : i % (perUnit / 2) == 0 ? longTick * 0.7f : longTick * 0.4f;
            canvas.drawLine(0, y, length, y, linePaint);
            if (i % perUnit == 0) {
                // Labels whole units only. Adding half the text size drops the baseline so the
                // number sits roughly level with its tick.
                canvas.drawText(String.valueOf(i / perUnit), longTick + DensityUtils.dpToPx(getContext(), 4f), y + textPaint.getTextSize() / 2, textPaint);
            }
        }
        canvas.drawText(cm ? "cm" : "inch", getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
