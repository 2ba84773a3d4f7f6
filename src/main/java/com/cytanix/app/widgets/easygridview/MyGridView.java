/*
 * GridView that by default grows to show every row instead of scrolling, and swallows move events
 * so a drag does not scroll it. Private flags with no setters fix both behaviours.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

	private boolean scrollEnabled = false;
	private boolean expandHeight = true;

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	/**
	 * 禁用滚动时拦截移动事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_MOVE is consumed; down and up events still reach the grid, so taps keep
		// working.
		if (!scrollEnabled && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int arg1, int arg2, int arg3, int arg4) {
		super.onLayout(changed, arg1, arg2, arg3, arg4);
	}

	// 重写onMeasure,使GridView高度大小=所有实际子元素总高度
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a very large size lets the grid measure all its rows. The shift
		// keeps the size inside the bits that MeasureSpec leaves free of the mode.
		int expandSpec = expandHeight ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)
				: heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
