/*
 * Draws a compass dial that turns with the angle passed to setDirectionAngle, which stores the
 * angle and schedules a redraw when it changes. onDraw stores the canvas in a field, moves the
 * origin to the view centre and calls the private draw helpers in a fixed order. The outer ring,
 * the fixed top marker and the centred degree number are drawn unrotated. The progress arc turns
 * the canvas and turns it back. The pointer and ticks are drawn after the canvas has been turned
 * by minus the angle. Every helper draws through the shared canvas field, so the helpers work only
 * while onDraw is running.
 */
package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tools.box.ColorResources;
import com.tools.box.utils.DensityUtils;

public class CompassView extends View {

    /**
     * 手机方向
     */
    private float directionAngle = 0;
    /**
     * 手机上次的方向
     */
    private float lastDirectionAngle = 0;
    // 绘制过程中的工具
    private Canvas canvas;

    /**
     * These sizes are instance fields, set in declaration order after the View constructor has
     * stored the context; OUTER_RADIUS can read DIAL_RADIUS only because DIAL_RADIUS is declared
     * first.
     */
    private final int CARDINAL_TEXT_SIZE = DensityUtils.spToPx(getContext(), 11);

    private final int CENTER_TEXT_SIZE = DensityUtils.spToPx(getContext(), 60);

    private final int DEGREE_TEXT_SIZE = DensityUtils.spToPx(getContext(), 7);

    /**
     * Ticks, labels, the progress arc and the pointer base are all placed from this radius; the
     * outer ring lies 34dp further out.
     */
    private final int DIAL_RADIUS = DensityUtils.dpToPx(getContext(), 113f);

    private final int OUTER_RADIUS = DIAL_RADIUS + DensityUtils.dpToPx(getContext(), 34f);

    private final int ARC_STROKE_WIDTH = DensityUtils.dpToPx(getContext(), 2f);

    private final int THIN_STROKE_WIDTH = DensityUtils.dpToPx(getContext(), 1f);

    private final int TICK_LENGTH = DensityUtils.dpToPx(getContext(), 11f);

    private final int FILL_STROKE_WIDTH = DensityUtils.dpToPx(getContext(), 1.1f);

    private final int MARK_STROKE_WIDTH = DensityUtils.dpToPx(getContext(), 1.3f);

    private final int POINTER_WIDTH = DensityUtils.dpToPx(getContext(), 19f);

    private final int POINTER_OUTLINE_WIDTH = DensityUtils.dpToPx(getContext(), 22f);

    private final int TICK_OFFSET = DensityUtils.dpToPx(getContext(), 6f);

    /** 用于获取文字边框 */
    private final Rect boundRect = new Rect();

    /**
     * All sizes come from the field initialisers, so this constructor only passes its arguments to
     * View.
     */
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绘制阴影
     */
    private void drawShadow() {
        // 抗锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 50, 50, 50));
        Path path = new Path();
        // The triangle has side POINTER_WIDTH and sits just outside the outer ring. It is drawn
        // before any rotation, so it stays at the top, in the narrow gap drawOuterRing leaves.
        path.moveTo(-POINTER_WIDTH / 2, -OUTER_RADIUS + THIN_STROKE_WIDTH);
        path.lineTo(POINTER_WIDTH / 2, -OUTER_RADIUS + THIN_STROKE_WIDTH);
        // The apex height is sqrt(w² − w/2·w/2), computed left to right in ints and rounded by
        // adding 0.5 before the cast; for w = 19 the subtracted term is (9·19)/2 = 85, so the
        // height is sqrt(276) ≈ 16.6, which rounds to 17.
        path.lineTo(0, -OUTER_RADIUS - (int) (Math.sqrt(POINTER_WIDTH * POINTER_WIDTH - POINTER_WIDTH / 2 * POINTER_WIDTH / 2) + 0.5) + THIN_STROKE_WIDTH);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制箭头
     */
    private void drawPointer() {
        // 箭头轮廓
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 255, 255, 255));
        Path path = new Path();
        // A wider white triangle is drawn first, and the orange one is drawn on the same base
        // line, so a white border shows around it; both come after onDraw's rotation, so the
        // pointer turns with the dial.
        path.moveTo(-POINTER_OUTLINE_WIDTH / 2, -DIAL_RADIUS + ARC_STROKE_WIDTH);
        path.lineTo(POINTER_OUTLINE_WIDTH / 2, -DIAL_RADIUS + ARC_STROKE_WIDTH);
        path.lineTo(0, -DIAL_RADIUS - (int) (Math.sqrt(POINTER_OUTLINE_WIDTH * POINTER_OUTLINE_WIDTH - POINTER_OUTLINE_WIDTH / 2 * POINTER_OUTLINE_WIDTH / 2) + 0.5) + ARC_STROKE_WIDTH);
        path.close();
        canvas.drawPath(path, paint);
        // 箭头
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 253, 57, 0));
        path = new Path();
        path.moveTo(-POINTER_WIDTH / 2, -DIAL_RADIUS + ARC_STROKE_WIDTH);
        path.lineTo(POINTER_WIDTH / 2, -DIAL_RADIUS + ARC_STROKE_WIDTH);
        path.lineTo(0, -DIAL_RADIUS - (int) (Math.sqrt(POINTER_WIDTH * POINTER_WIDTH - POINTER_WIDTH / 2 * POINTER_WIDTH / 2) + 0.5) + ARC_STROKE_WIDTH);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制度数文字
     */
    private void drawDegreeText() {
        // The cast truncates, so 359.9 is shown as 359.
        String text = String.valueOf((int) directionAngle);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(ColorResources.editTextColor));
        textPaint.setTextSize(CENTER_TEXT_SIZE);
        textPaint.getTextBounds(text, 0, text.length(), boundRect);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // This puts the text's vertical middle at the origin: with ascent −56 and descent 15, the
        // baseline is −15 + 71/2 = 20, so the glyphs span from −36 to 35.
        float baseline = -fontMetricsInt.descent + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2;
        float stringWidth = textPaint.measureText(text);
        // The x offset uses the width of the number alone, so the digits are centred and the
        // degree sign hangs to their right.
        canvas.drawText(text + '°', -stringWidth / 2, baseline, textPaint);
    }

    /**
     * 绘制方向进程
     */
    private void drawProgressArc() {
        // Turning the canvas a quarter turn back makes arc angle 0 point to the top instead of to
        // the right.
        canvas.rotate(-90, 0, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 253, 57, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ARC_STROKE_WIDTH);
        Paint greyPaint = new Paint();
        greyPaint.setAntiAlias(true);
        greyPaint.setColor(Color.argb(255, 155, 155, 155));
        greyPaint.setStyle(Paint.Style.STROKE);
        greyPaint.setStrokeWidth(ARC_STROKE_WIDTH);
        // 矩形框
        RectF rectF = new RectF(-DIAL_RADIUS, -DIAL_RADIUS, DIAL_RADIUS, DIAL_RADIUS);

        // For an angle of 270, pre is 90, so the orange arc runs clockwise from 1° to 91° and the
        // grey one covers the 269° that follow. For an angle of 90, pre is 270, so orange runs
        // from 270° to 359°. Either way the orange part is the shorter stretch from the top, with
        // a 1° gap kept at the top.
        float pre = 360 - directionAngle;
        if (pre < 180) {
            canvas.drawArc(rectF, 1, pre, false, paint);
            canvas.drawArc(rectF, pre, 359 - pre, false, greyPaint);

        } else {
            canvas.drawArc(rectF, pre, 359 - pre, false, paint);
            canvas.drawArc(rectF, 1, pre, false, greyPaint);

        }
        // The quarter turn must be undone, because onDraw next rotates by the angle about this
        // same origin.
        canvas.rotate(90, 0, 0);
    }

    /**
     * 刻度
     */
    private void drawTicks() {
        Paint tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(FILL_STROKE_WIDTH);
        tickPaint.setColor(Color.argb(255, 107, 107, 107));
        Paint markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setStrokeWidth(MARK_STROKE_WIDTH);
        markPaint.setColor(Color.argb(255, 155, 155, 155));
        Paint cardinalTextPaint = new Paint();
        cardinalTextPaint.setAntiAlias(true);
        cardinalTextPaint.setTextSize(CARDINAL_TEXT_SIZE);
        Paint degreeTextPaint = new Paint();
        degreeTextPaint.setAntiAlias(true);
        degreeTextPaint.setColor(Color.argb(255, 107, 107, 107));
        degreeTextPaint.setTextSize(DEGREE_TEXT_SIZE);
        // Each pass draws its mark at the top of the current frame and then turns the canvas 1°.
        // After 360 passes the frame is back where it started. Multiples of 90 get a long mark and
        // a cardinal character, other multiples of 30 get a long mark and the number, other even
        // degrees get a short tick, and odd degrees draw nothing.
        for (int i = 0; i < 360; i++) {
            if (i % 90 == 0) {
                canvas.drawLine(0, -DIAL_RADIUS + TICK_OFFSET, 0, -DIAL_RADIUS + TICK_LENGTH + TICK_OFFSET, markPaint);
                cardinalTextPaint.setColor(Color.argb(255, 107, 107, 107));
                // All four cardinal characters are centred using the bounds of the first one.
                cardinalTextPaint.getTextBounds("北", 0, 1, boundRect);
                int width = boundRect.width();
                int height = boundRect.height();
                if (i == 0) {
                    cardinalTextPaint.setColor(Color.argb(255, 253, 57, 0));
                    // The baseline is the glyph height below the label top, and the top sits
                    // 0.6·TICK_OFFSET inside the inner end of the tick, so the labels lie inside
                    // the mark ring.
                    canvas.drawText("北", -width / 2, height - DIAL_RADIUS + TICK_LENGTH + (int) (TICK_OFFSET * 1.6 + 0.5), cardinalTextPaint);
                } else {
                    cardinalTextPaint.setColor(Color.argb(255, 107, 107, 107));
                    if (i == 90) {
                        canvas.drawText("东", -width / 2, height - DIAL_RADIUS + TICK_LENGTH + (int) (TICK_OFFSET * 1.6 + 0.5), cardinalTextPaint);
                    } else if (i == 180) {
                        canvas.drawText("南", -width / 2, height - DIAL_RADIUS + TICK_LENGTH + (int) (TICK_OFFSET * 1.6 + 0.5), cardinalTextPaint);
                    } else if (i == 270) {
                        canvas.drawText("西", -width / 2, height - DIAL_RADIUS + TICK_LENGTH + (int) (TICK_OFFSET * 1.6 + 0.5), cardinalTextPaint);
                    }
                }
            } else if (i % 30 == 0) {
                // 度数
                canvas.drawLine(0, -DIAL_RADIUS + TICK_OFFSET, 0, -DIAL_RADIUS + TICK_LENGTH + TICK_OFFSET, markPaint);
                String text = String.valueOf(i);
                degreeTextPaint.getTextBounds(text, 0, text.length(), boundRect);
                int width = boundRect.width();
                int height = boundRect.height();
                canvas.drawText(text, -width / 2, height - DIAL_RADIUS + TICK_LENGTH + (int) (TICK_OFFSET * 1.6 + 0.5), degreeTextPaint);
            } else if (i % 2 == 0) {
                canvas.drawLine(0, -DIAL_RADIUS + TICK_OFFSET, 0, -DIAL_RADIUS + TICK_LENGTH + TICK_OFFSET, tickPaint);
            }
            // The 1° step happens after each mark, so index i is drawn i degrees clockwise from
            // the pointer's position.
            canvas.rotate(1, 0, 0);
        }
    }

    /**
     * 最外层的环
     */
    private void drawOuterRing() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(255, 50, 50, 50));
        paint.setStrokeWidth(THIN_STROKE_WIDTH);
        RectF cRectF = new RectF(-OUTER_RADIUS, -OUTER_RADIUS, OUTER_RADIUS, OUTER_RADIUS);
        // In the canvas's clockwise-from-right angles, the two 140° arcs cover −83° to 57° and
        // 123° to 263°. That leaves a 66° gap at the bottom and a 14° gap at the top, where the
        // shadow triangle sits.
        canvas.drawArc(cRectF, -83, 140, false, paint);
        canvas.drawArc(cRectF, 123, 140, false, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        canvas.drawColor(getResources().getColor(ColorResources.backgroundColor));
        // The origin moves to the centre of the view, so every helper works in coordinates around
        // the dial's centre.
        this.canvas.translate(this.canvas.getWidth() / 2, this.canvas.getHeight() / 2);
        drawOuterRing();
        drawShadow();
        drawDegreeText();
        drawProgressArc();
        // 逆时针旋转
        this.canvas.rotate(-directionAngle, 0, 0);
        drawPointer();
        drawTicks();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the default measurement is used, so the dial's size comes from the layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDirectionAngle(float directionAngle) {
        this.directionAngle = directionAngle;
        // The exact float comparison skips a redraw only when the same value arrives twice in a
        // row. postInvalidateDelayed can be called from a thread other than the UI thread, and the
        // redraw then happens on the UI thread.
        if (lastDirectionAngle != directionAngle) {
            this.postInvalidateDelayed(0L);
            lastDirectionAngle = directionAngle;
        }
    }
}
