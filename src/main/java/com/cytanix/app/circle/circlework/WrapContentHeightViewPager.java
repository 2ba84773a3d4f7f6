/*
 * Sizes the pager to its tallest page: it measures every child first, then forces that height onto
 * the normal measure pass.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cytanix.nemo.util.widget.APagingViewPager;

/**
 * 头部viewpager：高度取最高的页面（wrap_content）
 */
public class WrapContentHeightViewPager extends APagingViewPager {

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// An unspecified height lets each child report its natural height at the pager's
			// width.
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// Example: pages of 120 and 200 px make the pager exactly 200 px tall; with no children
		// the height is 0.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
