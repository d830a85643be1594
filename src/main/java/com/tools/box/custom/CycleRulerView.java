/*
 * Draws a half-circle protractor and lets the user pick an angle from 0 to 180 by touching it.
 * onDraw works out all sizes from the current view width and height and stores the arc's radius
 * and vertical offset. It then draws the background, ticks, labels, outline and needle line in a
 * frame centred on the middle of the arc's flat edge. Last, it restores the canvas and draws the
 * round readout of the angle. Touch down and touch move both go to updateNeedle, which uses the
 * geometry stored by the last onDraw to turn the touch into a needle end and an integer angle,
 * then asks for a redraw.
 */
package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.box.ColorResources;

/**
 * 圆形ruler 水平的
 */
public class CycleRulerView extends View {

	/**
	 * This is the needle end relative to the arc centre, always at distance radius. It stays null
	 * until the first touch, so no needle line is drawn before then.
	 */
	private Point2 needle;
	private float majorTickLength;
	private float labelTextSize;
	/**
	 * The angle is in whole degrees, counted from the left end of the flat edge: 0 at the left, 90
	 * straight up, 180 at the right.
	 */
	private int angle;
	/**
	 * This is the empty space above the half disc, which also equals the distance from the view
	 * bottom to the arc centre.
	 */
	private float arcOffset;
	private float radius;
	private int viewWidth;
	private int viewHeight;
	/**
	 * These sizes are set once in initDimensions, converted from dp with the display metrics.
	 */
	public float strokeWidth;
	public float unitTextSize;
	public float valueTextSize;
	public float outerRadius;
	public float innerRadius;

	public CycleRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions(context);
	}

	/**
	 * A mutable coordinate pair; updateNeedle changes the Y of the point it is given, so each
	 * touch event builds a new one.
	 */
	class Point2 {
		private float x;
		private float y;

		public Point2() {
		}

		public Point2(float _x, float _y) {
			this.x = _x;
			this.y = _y;
		}
		public float getX() {
			return x;
		}
		public void setX(float _x) {
			this.x = _x;
		}
		public float getY() {
			return y;
		}
		public void setY(float _y) {
			this.y = _y;
		}

		@Override
		public  String toString(){
			return "[x:"+x+", y:"+y+"]";
		}
	}
	/**
	 * This relies on viewWidth, viewHeight, arcOffset and radius as stored by the last onDraw;
	 * before the first draw they are still zero.
	 */
	private void updateNeedle(Point2 point){
		float circleCenterX = this.viewWidth/2.0F;
		float circleCenterY = this.viewHeight-this.arcOffset;

		//如果超出弧线部分，则使用y轴值为弧的center的y轴值
		if(point.getY()>circleCenterY){
			point.setY(circleCenterY);
		}

		//获取半径
		float distX = (point.getX() - circleCenterX);
		float distY = (point.getY() - circleCenterY);

		double distance = Math.sqrt(distX * distX + distY * distY);
		// Dividing by the distance and multiplying by radius keeps the direction of the touch and
		// moves the needle end onto the arc, whatever the distance of the touch.
		float x = (float) ((distX / distance) * this.radius);
		float y = (float) ((distY / distance) * this.radius);

		//已知为第一象限图形（坐标系y轴已经翻转，所以反而还是第一象限）
		//tan = y/x 用Math.atan算出角度（3.14表示的角度，其实就是180度）。反正切获取方式也很简单，tan = 对/邻。
		this.needle = new Point2(x, y);

		// atan only returns values from −90 to 90, so touches right of the centre get 180 added.
		// Up-left (dx −100, dy −100) gives 45. Up-right (dx 100, dy −100) gives −45 + 180 = 135.
		// Straight up (dx 0) gives atan(−∞) = −90, plus 180, which is 90. Right on the edge (dy 0,
		// dx 100) gives 180.
		this.angle = (int) Math.round( (Math.atan(distY / distX)/Math.PI)*180 );
		if(distX >= 0){
			this.angle += 180;
		}

		invalidate();	// "invalidate" forces the "onDraw" method to be called again.

	}


	private void pressAt(Point2 point) {
		updateNeedle(point);
	}

	private void dragTo(Point2 point) {
		updateNeedle(point);
	}
	/**
	 * Lifting the finger leaves the needle and angle as they were last set.
	 */
	private void releaseAt(Point2 point) {
	}
	/**
	 * Screen y grows downward, so positive angles land below the x axis; callers negate the result
	 * to mirror it into the upper half.
	 */
	private Point2 polarPoint(float radius, double degrees) {
		return new Point2((float)(radius*Math.cos(degrees/180*Math.PI)), (float)(radius*Math.sin(degrees/180*Math.PI)));
	}
	/**
	 * This runs after onDraw restores the canvas, so it draws in view coordinates, with the
	 * readout centred at (width/2, 3·height/5) in integer arithmetic.
	 */
	private void drawCenterValue(Canvas canvas){
		String angleStr = String.valueOf(angle);
		String angleDecimal = String.valueOf(angle%10);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xFF000000);
		paint.setTextSize(valueTextSize);
		float fontWidth = paint.measureText(angleStr);

		Rect rect = new Rect();
		paint.getTextBounds(angleStr, 0, angleStr.length(), rect);

		Paint decimalPaint = new Paint();

		decimalPaint.setAntiAlias(true);
		decimalPaint.setColor(0xFF666666);

		decimalPaint.setTextSize(unitTextSize);
		float ufontWidth = decimalPaint.measureText(angleDecimal);
		Rect dRect = new Rect();
		decimalPaint.getTextBounds(angleDecimal, 0, angleDecimal.length(), dRect);

		Paint outCirclePaint = new Paint();
		outCirclePaint.setColor(0xFFFFFFFF);
		outCirclePaint.setAntiAlias(true);
		outCirclePaint.setStyle(Paint.Style.FILL);

		Paint backPaint = new Paint();
		backPaint.setAntiAlias(true);
		backPaint.setColor(0xFF999999);
		backPaint.setStyle(Paint.Style.STROKE);
		backPaint.setStrokeWidth(strokeWidth);

		// The white circles are filled first and the outlines stroked over them, so both rings
		// keep their borders.
		canvas.drawCircle(this.viewWidth/2, this.viewHeight*3/5, outerRadius, outCirclePaint);
		canvas.drawCircle(this.viewWidth/2, this.viewHeight*3/5, innerRadius, outCirclePaint);
		canvas.drawCircle(this.viewWidth/2, this.viewHeight*3/5, outerRadius, backPaint);
		backPaint.setColor(getResources().getColor(ColorResources.zts));
		canvas.drawCircle(this.viewWidth/2, this.viewHeight*3/5, innerRadius, backPaint);

		backPaint.setColor(0xFF757575);
		// The text is centred horizontally by its measured width. The baseline is set half the
		// glyph height below the circle centre, so the digits look vertically centred.
		canvas.drawText(angleStr, (this.viewWidth/2-fontWidth/2), this.viewHeight*3/5+rect.height()/2 , paint);
	}
	/**
	 * This returns a straight segment of length textWidth, centred on the mirrored label point and
	 * running along the arc's tangent. drawTextOnPath starting at crossLeft therefore centres the
	 * text on that point, with its top facing outward.
	 */
	private Path buildLabelPath(String text, Paint paint, double angle, float radius) {

		double textWidth = paint.measureText(text);

		//看成两个直角三角形，直角对的两条直角边都是一半，然后根据textWidth和角度，就能得到这里的高和宽了
		double tiltAngle = Math.abs(90-angle);//把右往左三角形角度，算成左往右的

		//角度所对边一半，是高的话那么宽就是，textwidth边的一半=
		float half_height = Math.abs((float)(textWidth*Math.sin(tiltAngle/180*Math.PI)));
		float half_width = Math.abs((float)(textWidth*(Math.cos(tiltAngle/180*Math.PI))));

		Point2 p1 = polarPoint(radius, angle);//获取圆上的这个点

		Point2 crossLeft = new Point2(), crossRight = new Point2();
		// Below 90° the right end is higher, because the tangent leans one way; from 90° on, the
		// right end is lower, because it leans the other way.
		if(angle < 90){
			crossRight.setX(-p1.getX() + half_width/2);
			crossRight.setY(-p1.getY() - half_height/2);

			crossLeft.setX(-p1.getX() - half_width/2);
			crossLeft.setY(-p1.getY() + half_height/2);
		}else{
			//矩形中心坐标(-p1.getX(), -p1.getY())

			crossRight.setX(-p1.getX() + half_width/2);
			crossRight.setY(-p1.getY() + half_height/2);

			crossLeft.setX(-p1.getX() - half_width/2);
			crossLeft.setY(-p1.getY() - half_height/2);
		}
		// 设置起始点横坐标的偏移量以保证水平居中
        Path path = new Path();
        path.moveTo(crossLeft.getX(), crossLeft.getY());

        path.lineTo(crossRight.getX(), crossRight.getY());
        return path;
	}
	/**
	 * The conversions use the default display's metrics, so every size here is in pixels.
	 */
	private void initDimensions(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		this.majorTickLength = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 15, metrics);

		this.labelTextSize = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
		this.outerRadius = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 46, metrics);

		this.innerRadius = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 40, metrics);

		TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

		this.strokeWidth = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 4, metrics);;

		this.valueTextSize = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
		this.unitTextSize = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

	}
	@Override
    protected void onDraw(Canvas canvas) {

		this.viewWidth = getWidth();
		this.viewHeight = getHeight();
		//半径是宽度的一半
		this.radius = this.viewWidth/2.0F;

		Paint arcBgPaint = new Paint();
		arcBgPaint.setColor(0xffffffff);//底部背景色值
		arcBgPaint.setAntiAlias(true);
		arcBgPaint.setStyle(Paint.Style.FILL);

		// This centres the half disc, which is width/2 tall, in the view: for width 400 and height
		// 600, cy is 200 and the arc centre is at y 400, which is 600 − 200.
		float cy = (this.viewHeight - this.viewWidth/2.0F)/2.0F;
		this.arcOffset = cy;

		//圆弧装入这个框中
		RectF oval = new RectF(0, cy, this.viewWidth, this.viewWidth+cy);

        // With useCenter true and a sweep from 180° to 360°, this fills the upper half disc whose
        // flat edge passes through the oval's centre.
        canvas.drawArc(oval,180,180, true, arcBgPaint);

		Paint eraserPaint = new Paint();
	    eraserPaint.setAntiAlias(true);
	    eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
	    eraserPaint.setStyle(Paint.Style.FILL);
	    //最高字节为透明度，0为完全镂空，0xff为不透明
	    eraserPaint.setColor(0x40000000);
	    canvas.drawRect(new RectF(0, 0, this.viewWidth, this.viewHeight), eraserPaint);
	    // Saving before the translate lets the restore below bring back view coordinates for
	    // drawCenterValue.
	    canvas.save();	// save canvas state so that it can be restored after rotation.

	    canvas.translate(viewWidth/2, viewHeight-this.arcOffset);

	    Paint linePaint = new Paint();
	    linePaint.setAntiAlias(true);
	    linePaint.setColor(getResources().getColor(ColorResources.zts));
	    linePaint.setStrokeWidth(2);

	    Paint degreePaint = new Paint();
	    degreePaint.setAntiAlias(true);
	    degreePaint.setTextSize(this.labelTextSize);
	    degreePaint.setColor(getResources().getColor(ColorResources.zts));

	    //画出所有刻度线
	    for (int i = 1; i < 180; i++) {
	    	//1->179，每1°画一个刻度，尾数为0时在该线上标记度数
	        Point2 p2 = polarPoint(this.radius, i);
	        // This local shadows the outerRadius field; it is the inner end of the tick, half
	        // majorTickLength inside the arc for plain degrees.
	        float outerRadius = this.radius - this.majorTickLength/2;		// 刻度绘制半径
	        float fromX = p2.getX();	//圆弧内外r的线段刻度起点X
	        float fromY = p2.getY();
	        if(i%5 == 0){			//尾数0 或 5
	            if((i & 1) == 0){		// 尾数0 ，偶数，长一倍
	            	String degree = String.valueOf(i);
	            	// Labels sit a further 1.25 text heights inside the full-length ticks, so they
	            	// do not touch the ticks.
	            	float deger = this.radius - this.majorTickLength - ((this.labelTextSize*5/4));
	                Path textPath = buildLabelPath(degree, degreePaint, i,  deger);
	                canvas.drawTextOnPath(degree, textPath, 0, 0, degreePaint);
                	//刻度凹进去
	                outerRadius = this.radius - this.majorTickLength;
	            }else{				// 尾数5 ， 无尾数奇数，再度进去二分之一
	            	//尾数为5的刻度凹进去二分之一
	                outerRadius = (this.radius - this.majorTickLength * 3/4);
	            }
	        }
	        Point2 p3 = polarPoint(outerRadius, i);
	        float toX = p3.getX();
	        float toY = p3.getY();
	        // The negation mirrors both ends into the upper half, so tick 1 is next to the left
	        // end of the flat edge and tick 179 is next to the right end.
	        canvas.drawLine(-fromX, -fromY, -toX, -toY, linePaint);
	    }
	    //画出整个半圆
	    Paint arcPaint = new Paint();
	    arcPaint.setAntiAlias(true);
	    arcPaint.setColor(getResources().getColor(ColorResources.zts));
	    arcPaint.setStrokeWidth(2);
	    arcPaint.setStyle(Paint.Style.STROKE);
	    RectF rectF = new RectF();	// bounds used to draw the curve.
	    // For width 400 and height 600, with arcOffset 200, this is the square from −200 to 200 on
	    // both axes. That is the same circle as the filled background, now drawn as an outline
	    // that includes the two radii along the flat edge.
	    rectF.left = -this.viewWidth/2.0F;
	    rectF.top = this.arcOffset*2 - this.viewHeight;
	    rectF.right = this.viewWidth/2.0F;
	    rectF.bottom = this.viewHeight - this.arcOffset*2;
	    canvas.drawArc(rectF, 180, 180, true, arcPaint);

	    //画出零度起点线
	    canvas.drawLine(0, 0, 0, -this.majorTickLength, linePaint);

	    //跟随滑动的延伸线
	    if(this.needle != null){
	    	// The needle coordinates are already relative to the arc centre, so they match this
	    	// translated frame.
	    	canvas.drawLine(0, 0, this.needle.getX(), this.needle.getY(), linePaint);
	    }
	    canvas.restore();

	    drawCenterValue(canvas);
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Returning true, including for ACTION_DOWN, is what makes the view keep receiving the
		// MOVE and UP events of the same gesture.
		switch(event.getAction()) {
		        case MotionEvent.ACTION_DOWN:			// touch has begun
		        	this.pressAt(new Point2(event.getX(), event.getY()));
		        	break;
		        case MotionEvent.ACTION_UP:			// touch has ended.
		        case MotionEvent.ACTION_CANCEL:
		        	this.releaseAt(new Point2(event.getX(), event.getY()));
		            break;
		        case MotionEvent.ACTION_MOVE:			// touch is moving.
		        	this.dragTo(new Point2(event.getX(), event.getY()));
		            break;
		    }
		   return true;	// here we intercept all types of events.
	}
}
