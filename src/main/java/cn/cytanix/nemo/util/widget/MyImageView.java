/*
 * Image view that reports taps, long presses and touch-down through its own callbacks, and darkens
 * the image while pressed. On ACTION_DOWN it saves the current drawable, shows a shadowed copy and
 * posts a check that calls onLongClick after LONG_CLICK ms unless the press ended or moved.
 * ACTION_UP restores the saved drawable and reports a click for presses shorter than LONG_CLICK.
 * mIsLongClick, mActionDownTime and mActionUpTime carry state between the touch handler and that
 * delayed check.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DrawUtil;

/**
 * 增加单击 / 长按 / 按下 回调方法，按压时显示阴影
 *
 */
public class MyImageView extends ImageView {
	ICallBackClick callBackClick;
	/**
	 * Press length in milliseconds that separates a click from a long press, and also the delay of
	 * the long-press check.
	 */
	public static final long LONG_CLICK = 500;
	boolean mIsLongClick;
	long mActionDownTime;
	long mActionUpTime;
	/**
	 * Shadow colour and padding passed to DrawUtil.darwShadow; changes apply from the next press.
	 */
	private int color = 0x88334455;
	private int padding = 0;
	/**
	 * drawable keeps the original image so it can be restored on up or cancel; bitmap is its copy
	 * used to draw the shadow.
	 */
	Bitmap bitmap = null;
	Drawable drawable = null;

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private IOnDownListener onDownListener;

	/**
	 * Copy of the previous move event, obtained and recycled here, used to measure movement
	 * between samples.
	 */
	private MotionEvent mLastMotionEvent;

	private float getDistance(MotionEvent event1, MotionEvent event2) { // 两点的距离
		float x = event1.getX(0) - event2.getX(0);
		float y = event1.getY(0) - event2.getY(0);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN://按下
				// onDown is called on every touch-down, even when no image is set.
				if (onDownListener != null) onDownListener.onDown();
				if (mLastMotionEvent != null) mLastMotionEvent.recycle();
				mLastMotionEvent = null;
				if (getDrawable() != null) {
					drawable = this.getDrawable();
					bitmap = BitmapUtil.drawableToBitmap(this.getDrawable());
				}
				// Shadow, timing and the long-press check start only when a bitmap exists.
				if (bitmap != null) {
					this.setImageBitmap(DrawUtil.darwShadow(bitmap, color, padding));
					mActionDownTime = System.currentTimeMillis();

					mIsLongClick = true;
					Handler myHandler = new Handler();
					myHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mIsLongClick) {
								long result = mActionUpTime - mActionDownTime;
								// Fires unless an up was recorded between 0 and LONG_CLICK ms
								// after this down; an up left from an earlier gesture gives a
								// negative difference and does not block it.
								if (!(result > 0 && result < LONG_CLICK)) {//time长时间按下
									if (callBackClick != null) {
										callBackClick.onLongClick(MyImageView.this);
									}
								}
							}
						}
					}, LONG_CLICK);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mLastMotionEvent != null) {//不为空
					// More than 5 px between consecutive move samples cancels the long press;
					// distance is measured from the previous move, not from the down point.
					if (getDistance(event, mLastMotionEvent) > 5) {
						mIsLongClick = false;
					}
				}
				if (mLastMotionEvent != null) mLastMotionEvent.recycle();
				mLastMotionEvent = MotionEvent.obtain(event);
				break;
			case MotionEvent.ACTION_UP:
				mIsLongClick = false;
				this.setImageDrawable(drawable);
				mActionUpTime = System.currentTimeMillis();
				long result = mActionUpTime - mActionDownTime;
				// Any press shorter than LONG_CLICK counts as a click, even if the finger moved.
				if (result < LONG_CLICK) {//短按视为单击
					if (callBackClick != null) {
						callBackClick.click(MyImageView.this);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (bitmap != null) {
					mIsLongClick = false;
					this.setImageDrawable(drawable);
				}
				break;
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
			// Any other action, including a second finger, cancels the pending long press.
			default:
				mIsLongClick = false;
				break;

		}

		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}



	public void setCallBackClick(ICallBackClick callBackClick) {
		this.callBackClick = callBackClick;
	}

	public interface ICallBackClick {
		public void click(View v);

		public void onLongClick(View v);
	}

	public void setOnDownListener(IOnDownListener iOnDownListener){
		this.onDownListener = iOnDownListener;
	}

	public interface IOnDownListener{
		void onDown();
	}

	public void setShadowColor(int shadowColor) {
		this.color = shadowColor;
	}

	public void setShadowPadding(int padding) {
		this.padding = padding;
	}


}
