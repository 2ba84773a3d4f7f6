/*
 * Image view that the user drags with one finger and pinch-zooms with two; it does both by moving
 * its own frame inside a container of set width and height. onTouchEvent routes events: down
 * starts DRAG, a second pointer switches to ZOOM, and handleMove shifts or rescales the frame.
 * Lifting a finger after a zoom that shrank the view animates it back through ZoomAnimationTask.
 * TapRunnable and LongPressRunnable resolve taps later by reading package-visible flags here, and
 * the GestureController holds the drag flag.
 */
package com.cytanix.app.widgets.image.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.attrs.StyleableIds;

import java.lang.ref.WeakReference;

/**
 * 手势图片控件,能够拖拽缩放
 *
 */
public class EasyGestureImageView extends ImageView {

	private final String tag = "GestureImageView";
	/**
	 * toggleZoom passes this factor to zoomBy, which grows the width by half, for example from 400
	 * to 600.
	 */
	private final float zoomScale = 2.0f;

	private int frameLeft;
	private int frameRight;
	private int frameTop;
	private int frameBottom;

	/**
	 * -1 means the home bounds are not captured yet. onLayout fills them once, and resetFrame and
	 * ZoomAnimationTask use them.
	 */
	int initialTop = -1;
	int initialBottom = -1;
	int initialRight = -1;
	int initialLeft = -1;

	private int containerWidth;
	private int containerHeight;

	private float startDistance;
	private float currentDistance;

	private ZoomAnimationTask zoomTask;
	private float scale;
	private GestureMode mode = GestureMode.NONE;

	private int lastTouchX;
	private int lastTouchY;

	/**
	 * True while the frame fully spans the container on that axis; zoomBy uses it to keep edges
	 * pinned when shrinking.
	 */
	private boolean verticalFit = false;
	private boolean horizontalFit = false;

	/**
	 * Set when a zoom-out leaves the frame spanning neither axis; the next pointer up then
	 * animates the frame back.
	 */
	private boolean needsReset = false;

	private boolean allowParentIntercept = true;
	/**
	 * Shared with the runnables. Any real movement or second pointer clears clickPending and
	 * touching. tapCount counts downs within the tap window, and tapScheduled keeps only one
	 * TapRunnable posted.
	 */
	boolean clickPending = true;
	boolean touching = false;
	int tapCount = 0;
	boolean tapScheduled = false;

	boolean canDrag = true;
	private boolean dragIntercept = true;

	GestureController controller = new GestureControllerImpl(this);
	private Runnable tapRunnable = new TapRunnable(this);
	private Runnable longPressRunnable = new LongPressRunnable(this);


	public EasyGestureImageView(Context context) {
		super(context);
	}

	public EasyGestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public EasyGestureImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * 缩放View
	 * @param scale
	 */
	private void zoomBy(float scale) {
		// Each side moves a quarter of the size change. At width 400 and scale 1.2, xScale is 20
		// and the frame becomes 440 wide. A scale of exactly 1, or one outside 0.01 to 100,
		// changes nothing.
		int xScale = (int) (getWidth() * Math.abs(1 - scale)) / 4;
		int yScale = (int) (getHeight() * Math.abs(1 - scale)) / 4;

		// 放大
		if (scale > 1 && scale <= 100) {
			frameLeft = getLeft() - xScale;
			frameTop = getTop() - yScale;
			frameRight = getRight() + xScale;
			frameBottom = getBottom() + yScale;

			setFrame(frameLeft, frameTop, frameRight, frameBottom);

			if (frameTop <= 0 && frameBottom >= containerHeight) {
				verticalFit = true;
			} else {
				verticalFit = false;
			}

			if (frameLeft <= 0 && frameRight >= containerWidth) {
				horizontalFit = true;
			} else {
				horizontalFit = false;
			}
		} else if (scale < 1 && scale >= 0.01f) { 	//缩小
			frameLeft = getLeft() + xScale;
			frameTop = getTop() + yScale;
			frameRight = getRight() - xScale;
			frameBottom = getBottom() - yScale;

			// When a covering frame would shrink with its top moving inside, the whole change goes
			// to the bottom instead. If that uncovers the bottom too, both edges are pinned and
			// verticalFit is cleared. The next three checks do the same for the bottom, left and
			// right edges.
			if (verticalFit && frameTop > 0) {
				frameTop = 0;
				frameBottom = getBottom() - 2 * yScale;
				if (frameBottom < containerHeight) {
					frameBottom = containerHeight;
					verticalFit = false;
				}
			}

			if (verticalFit && frameBottom < containerHeight) {
				frameBottom = containerHeight;
				frameTop = getTop() + 2 * yScale;
				if (frameTop > 0) {
					frameTop = 0;
					verticalFit = false;
				}
			}

			if (horizontalFit && frameLeft >= 0) {
				frameLeft = 0;
				frameRight = getRight() - 2 * xScale;
				if (frameRight <= containerWidth) {
					frameRight = containerWidth;
					horizontalFit = false;
				}
			}

			if (horizontalFit && frameRight <= containerWidth) {
				frameRight = containerWidth;
				frameLeft = getLeft() + 2 * xScale;
				if (frameLeft >= 0) {
					frameLeft = 0;
					horizontalFit = false;
				}
			}

			// The frame is applied in both branches; only a frame that covers neither axis is
			// marked for the snap-back.
			if (!(horizontalFit) && !(verticalFit)) {
				setFrame(frameLeft, frameTop, frameRight, frameBottom);
				needsReset = true;
			} else {
				setFrame(frameLeft, frameTop, frameRight, frameBottom);
			}
		}
	}

	private void layoutFrame(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}

	private void readAttributes(Context context, AttributeSet attributeSet) {
		// Index 0 of the attribute group is read as dragIntercept, defaulting to true.
		TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdGroup03);
		dragIntercept = a.getBoolean(0, true);
		a.recycle();
	}

	private void startDrag(MotionEvent motionEvent) {
		mode = GestureMode.DRAG;

		// Raw screen coordinates are used because the view itself moves during the drag.
		lastTouchX = (int) motionEvent.getRawX();
		lastTouchY = (int) motionEvent.getRawY();
	}

	private void setAllowParentIntercept(boolean allowParentIntercept) {
		this.allowParentIntercept = allowParentIntercept;
	}

	private void startZoom(MotionEvent motionEvent) {
		if (motionEvent.getPointerCount() == 2) {
			mode = GestureMode.ZOOM;
			startDistance = spacing(motionEvent);
		}
	}

	private float spacing(MotionEvent motionEvent) {
		float f1 = motionEvent.getX(0) - motionEvent.getX(1);
		float f2 = motionEvent.getY(0) - motionEvent.getY(1);

		return FloatMath.sqrt(f1 * f1 + f2 * f2);
	}
	
	/** 
	 * 
	 * 处理触屏移动事件
	 * 
	 * @param event
	 * @return true 移动
	 * 
	 */
	private boolean handleMove(MotionEvent event) {
		boolean handled = false;
		if (mode == GestureMode.DRAG) {
			int previousX = lastTouchX;
			// Deltas are measured from the previous event, not from the start of the drag.
			int xLoc = (int) event.getRawX() - previousX;
			int previousY = lastTouchY;
			int yLoc = (int) event.getRawY() - previousY;

			int[] location = new int[2];
			getLocationInWindow(location);
			int left = location[0];
			int right = left + getWidth();
			int top = location[1];
			int bottom = top + getHeight();

			int finalLeft;
			int finalRight;
			// With dragIntercept on, horizontal position is held in two cases: moving right with
			// the left edge at or right of the window's left, or moving left with the right edge
			// at or left of containerWidth.
			if (dragIntercept && ((left >= 0 && xLoc > 0) || (right <= containerWidth && xLoc < 0))) {
				DebugUtil.printe(tag, "拖动事件:拦截");
				finalLeft = getLeft();
				finalRight = getRight();
				setAllowParentIntercept(true);
			} else {
				DebugUtil.print(tag, "拖动事件:不拦截");
				finalLeft = getLeft() + xLoc;
				finalRight = getRight() + xLoc;
				setAllowParentIntercept(false);
			}

			int finalTop;
			int finalBottom;
			// Vertical position is held at the container edges only while the controller allows
			// dragging. It is also held, in any state, when moving down with the top at or below a
			// quarter of containerHeight, or moving up with the bottom at or above three quarters.
			// With a height of 1280, a top of 320 stops downward drags.
			if (dragIntercept && ((((top >= 0 && yLoc > 0) || (bottom <= containerHeight && yLoc < 0)) && controller
					.getCanDrag()) || (top >= containerHeight / 4 && yLoc > 0) || (bottom <= containerHeight
					* 3 / 4 && yLoc < 0))) {
				finalTop = getTop();
				finalBottom = getBottom();
			} else {
				finalTop = getTop() + yLoc;
				finalBottom = getBottom() + yLoc;
			}

			layoutFrame(finalLeft, finalTop, finalRight, finalBottom);
			lastTouchX = (int) event.getRawX();
			lastTouchY = (int) event.getRawY();
			// Movement of more than 3 px on either axis counts as a real drag, which cancels
			// pending taps in onTouchEvent.
			handled = Math.abs(previousX - lastTouchX) > 3 || Math.abs(previousY - lastTouchY) > 3;
		} else if (mode == GestureMode.ZOOM) {
			currentDistance = spacing(event);
			// Spacing changes of 5 px or less are ignored. The scale is relative to the last
			// accepted spacing, so 200 to 220 gives 1.1, and successive steps compound.
			if (Math.abs(currentDistance - startDistance) > 5f) {
				scale = currentDistance / startDistance;
				zoomBy(scale);
				startDistance = currentDistance;
				handled = true;
			}
		}
		
		return handled;
	}
	
	
	/** 切换放大缩小效果 */
	public void toggleZoom() {
		// The first toggle zooms in and blocks dragging; the next restores the initial frame and
		// allows dragging again.
		if (controller.getCanDrag()) {
			zoomBy(zoomScale);
			controller.setCanDrag(false);
		} else {
			resetFrame();
		}
	}

	/**
	 * 设置容器宽度（控件显示图片的最大宽度）
	 * @param containerWidth
	 */
	public void setContainerWidth(int containerWidth) {
		this.containerWidth = containerWidth;
	}

	public void resetFrame() {
		setFrame(initialLeft, initialTop, initialRight, initialBottom);
		controller.setCanDrag(true);
	}

	/**
	 * 设置容器高度（控件显示图片的最大高度）
	 * @param containerHeight
	 */
	public void setContainerHeight(int containerHeight) {
		this.containerHeight = containerHeight;
	}

	/**
	 * 还原到默认主界面中所示的图片位置
	 */
	public void animateToBounds() {
		try {
			// Animates from the current frame back toward the initial bounds until the planned
			// width passes containerWidth.
			controller.setCanDrag(true);
			zoomTask = new ZoomAnimationTask(this, containerWidth, getWidth(),
					getHeight());
			zoomTask.setBounds(getLeft(), getTop(), getRight(), getBottom());
			zoomTask.execute(new Void[0]);
			needsReset = false;
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
		}
	}

	/**
	 * 返回标志位,表明是否拦截touch事件
	 */
	public boolean getAllowParentIntercept() {
		return allowParentIntercept;
	}

	/**
	 * 设置新的控制器
	 * @param gestureControllerImpl
	 */
	public void setController(GestureController gestureControllerImpl) {
		WeakReference<GestureController> controllerRef = new WeakReference<GestureController>(gestureControllerImpl);
		controller = controllerRef.get();
	}

	/**
	 * 供动画任务在主线程中更新控件位置
	 */
	void updateFrame(int left, int top, int right, int bottom) {
		// Lets ZoomAnimationTask reach the protected setFrame, through FrameUpdateRunnable on the
		// UI thread.
		setFrame(left, top, right, bottom);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent touchEvent) {
		boolean result = false;
		try {
			result = super.dispatchTouchEvent(touchEvent);
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
		}
		return result;
	}

	/**
	 * 捕获绘制已回收图片时的异常
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			DebugUtil.print(tag, "EasyGestureImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Only the first layout is recorded; the layout calls made while dragging also reach
		// onLayout and must not move the home bounds.
		if (initialTop == -1) {
			initialTop = top;
			initialLeft = left;
			initialBottom = bottom;
			initialRight = right;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchEvent) {
		switch (touchEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			// A real move cancels the click, the pending long press and the tap count.
			if (handleMove(touchEvent)) {
				clickPending = false;
				touching = false;
				tapCount = 0;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			startDrag(touchEvent);
			touching = true;
			clickPending = true;
			tapCount++;

			// Only the first down of a tap sequence posts the 500 ms long-press check.
			if (tapCount <= 1) {
				postDelayed(longPressRunnable, 500);
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = GestureMode.NONE;
			touching = false;

			// One TapRunnable is posted per 300 ms window. A second down within that window raises
			// tapCount to 2, which TapRunnable treats as a double tap.
			if (clickPending && !tapScheduled) {
				tapScheduled = true;
				postDelayed(tapRunnable, 300);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = GestureMode.NONE;
			controller.setCanDrag(false);
			clickPending = false;
			touching = false;
			tapCount = 0;
			// Lifting one of two fingers ends zooming and blocks dragging; a shrunken frame snaps
			// back if dragIntercept is on.
			if ((dragIntercept && needsReset)) {
				animateToBounds();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startZoom(touchEvent);
			clickPending = false;
			touching = false;
			break;
		default:
			clickPending = false;
			touching = false;
			tapCount = 0;
		}
		// Returning true keeps the rest of the gesture's events coming to this view.
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (bm == null) {
			DebugUtil.printe(tag, "setImageBitmap null");
		}
	}
	
}
