/*
 * Swiping is blocked by answering false to both touch hooks while paging is off.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still changes pages.
 */
public class APagingViewPager extends ViewPager {

	private boolean mPagingEnable = true;

	public APagingViewPager(Context context) {
		super(context);
	}

	public APagingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnable(boolean enable) {
		mPagingEnable = enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuit: when disabled, super is never called, so the pager neither intercepts its
		// children's touches nor starts a drag of its own.
		return mPagingEnable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mPagingEnable && super.onTouchEvent(ev);
	}
}
