/*
 * Snapping is done in onTouchEvent on finger up or cancel; every other event is normal
 * HorizontalScrollView scrolling.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show a menu of the given width: when the finger lifts it snaps
 * open (past half the menu) or shut, and an opened row is reported to the listener.
 */
public class HorizontalSlideScrollView extends HorizontalScrollView {

	public interface OnScrollOpen {
		void handle(HorizontalSlideScrollView view);
	}

	private int mMenuWidth;
	private OnScrollOpen mListener;

	public HorizontalSlideScrollView(Context context) {
		super(context);
	}

	public HorizontalSlideScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalSlideScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollStopListner(int menuWidth, OnScrollOpen listener) {
		mMenuWidth = menuWidth;
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// With a 200px menu, a scroll of 120 snaps open to 200 and notifies; 100 or less snaps
			// shut. The listener is told on every open snap, even when the row was already open.
			if (getScrollX() > mMenuWidth / 2) {
				smoothScrollTo(mMenuWidth, 0);
				if (mListener != null) {
					mListener.handle(this);
				}
			} else {
				smoothScrollTo(0, 0);
			}
			// Returning true without calling super skips the scroll view's own fling on release.
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
