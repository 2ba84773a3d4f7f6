/*
 * Draws a 3x3 pattern lock on a canvas. onLayout builds the nine LockPoint dots once the view has
 * a size. While drawing is true, touch events select the dots the finger passes over and record
 * their indexes in order, and onDraw paints the dots and the connecting line. On release the index
 * sequence, for example "0125", is compared with the stored password and reported to the listener,
 * and a ResetLockTask is scheduled one second later on a Timer. While drawing is false, touches
 * are ignored and the result colors stay on screen.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GestureLockView extends View {
	LockPoint[] dots;
	/**
	 * Holds the result of the last released gesture; once drawing is false it decides whether the
	 * right color or the error color is used.
	 */
	private boolean matched;
	private Timer timer;
	private InputResultListener listener;
	private String password = "";
	int touchX, touchY;												// 触摸点坐标
	/**
	 * Holds the indexes of the selected dots in the order they were touched, each at most once;
	 * together they form the entered pattern string.
	 */
	List<Integer> selectedIndexes = new ArrayList<Integer>();
	Path path = new Path();
	/**
	 * True while the view accepts touches and the line follows the finger; it is set to false on
	 * release.
	 */
	boolean drawing = true;
	private Paint circlePaint, fillPaint, linePaint;
	private final int normalColor = Color.parseColor("#1cb3f1");	// 默认颜色
	private final int errorColor = Color.parseColor("#FF2525");		// 错误提示色
	private final int rightColor = Color.parseColor("#19a6e0");		// 正确提示色
	private int minLength = 4; 										// 限制最少密码长度
	
	public GestureLockView(Context context) {
		this(context, null);
	}
	
	public GestureLockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public GestureLockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	
	private void drawPath(Canvas canvas, int color) {
		path.reset();
		if (selectedIndexes.size() > 0) {
			int count = selectedIndexes.size();
			int keyId = -1;
			for (int i = 0; i < count; i++) {
				keyId = selectedIndexes.get(i);
				float pX = dots[keyId].getX();
				float pY = dots[keyId].getY();
				if (i == 0) {
					path.moveTo(pX, pY);
				} else {
					path.lineTo(pX, pY);
				}
			}
			// 展示手指移动轨迹
			if (drawing) {
				// While drawing, the line runs on from the last dot to the current finger
				// position.
				path.lineTo(touchX, touchY);
			} else {
				// After release, the path ends on the last selected dot, so no trailing segment is
				// shown.
				path.lineTo(dots[selectedIndexes.get(selectedIndexes.size()-1)].getX(), dots[selectedIndexes.get(selectedIndexes.size()-1)].getY());
			}
			// 展示通过的轨迹（线）
			linePaint.setColor(color);
			canvas.drawPath(path, linePaint);
		}
	}
	
	private void drawDotRing(LockPoint lockPoint, Canvas canvas, int color) {
		circlePaint.setColor(color);
		canvas.drawCircle(lockPoint.getX(), lockPoint.getY(), lockPoint.getRadius(), circlePaint);
	}
	
	private void drawDotCenter(LockPoint lockPoint, Canvas canvas, int color) {
        fillPaint.setColor(color);
        // The filled center uses a third of the ring radius.
        canvas.drawCircle(lockPoint.getX(), lockPoint.getY(), lockPoint.getRadius() / 3, fillPaint);
	}
	
	public void initPaints() {
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStrokeWidth(5);
		circlePaint.setStyle(Paint.Style.STROKE);
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(10);
	}
	
	public void setListener(InputResultListener listener) {
		this.listener = listener;
	}
	
	public void setPassword(String psw) {
		this.password = psw;
	}

	/** The pattern drawn first, which the next one must match. */
	public void setFirstPwd(String psw) {
		setPassword(psw);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = dots.length;
		for (int i = 0;i < count; i++) {
			// Selected dots use the right color while drawing or after a match, and the error
			// color after a failed gesture; unselected dots always use the normal color.
			if (drawing || matched) {
				if (dots[i].isSelected()) {
					drawDotCenter(dots[i], canvas, rightColor);
					drawDotRing(dots[i], canvas, rightColor);
				} else {
					drawDotRing(dots[i], canvas, normalColor);
				}
			} else {
				if (dots[i].isSelected()) {
					drawDotCenter(dots[i], canvas, errorColor);
					drawDotRing(dots[i], canvas, errorColor);
				} else {
					drawDotRing(dots[i], canvas, normalColor);
				}
			}
		}
		if (drawing || matched) {
			drawPath(canvas, rightColor);
		} else {
			drawPath(canvas, errorColor);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// The width is split into 7 units and the height into 6. Dot columns sit at 1.5, 3.5 and
		// 5.5 units and rows at 1, 3 and 5, so a 700 px wide view has x centers 150.5, 350.5 and
		// 550.5 and a ring radius of 60.
		int unitWidth = viewWidth / 7;
		int unitHeight = viewHeight / 6;
		// The dots are built only once, and only when both units are positive, so a later size
		// change does not move them.
		if (dots == null && unitWidth > 0 && unitHeight > 0) {
			dots = new LockPoint[9];
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					LockPoint lockPoint = new LockPoint(this);
					lockPoint.setIndex(i * 3 + j);
					lockPoint.setX(unitWidth * (1.5f + j * 2) + 0.5f);
					lockPoint.setY(unitHeight * (1 + 2 * i) + 0.5f);
					lockPoint.setRadius(unitWidth * 0.6f);
					dots[i * 3 + j] = lockPoint;
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode =MeasureSpec.getMode(widthMeasureSpec);
		// The height spec is set to 85% of the width size and uses the width's mode, so a 1000 px
		// width spec gives an 850 px height spec.
		double screenWidth = MeasureSpec.getSize(widthMeasureSpec) * 0.85;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(screenWidth+0.5), widthMode));
	}
	
    @Override  
    public boolean onTouchEvent(MotionEvent event) {
    	// Touches are always consumed, but they are ignored while drawing is false.
    	if (drawing) {
    		switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_MOVE:
    			touchX = (int) event.getX();
    			touchY = (int) event.getY();
    			int count = dots.length; 
    			for (int i = 0; i < count; i++) {
    				if (dots[i].isHit(touchX, touchY)) {
    					dots[i].setSelected(true);
    					// Passing over a dot again keeps its first position in the sequence.
    					if (!selectedIndexes.contains(dots[i].getIndex())) {
    						selectedIndexes.add(dots[i].getIndex());
    					}
    				}
    			}
    			break;
    		case MotionEvent.ACTION_UP:
    			drawing = false;
    			// Dot indexes are single digits from 0 to 8, so joining them gives an unambiguous
    			// pattern string.
    			StringBuffer buffer = new StringBuffer();
    			for (int i = 0; i < selectedIndexes.size(); i++) {
    				buffer.append(selectedIndexes.get(i));
    			}
    			// With no password set, any gesture counts as a match, subject to the length check
    			// below.
    			if (!TextUtils.isEmpty(password)) {
    				matched = password.equals(buffer.toString());
    			} else {
    				matched = true;
    			}
    			// Patterns shorter than minLength (4) always fail, even when no password is set.
    			if (selectedIndexes.size() < minLength) {
    				matched = false;
    			}
    			// A touch that selected no dot is not reported to the listener.
    			if (listener != null && selectedIndexes.size() > 0) {
    				listener.onResult(matched, buffer.toString());
    			}
    			// A new Timer is created on every release, and its ResetLockTask runs on the
    			// timer's background thread after 1000 ms.
    			timer = new Timer();
    			timer.schedule(new ResetLockTask(this), 1000);
    			break;
    		default:
    			break;
    		}
    		invalidate();
    	}
        return true;
    }
}
