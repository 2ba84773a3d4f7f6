/*
 * Gives the pager adapter its pages by returning the view at the given index of
 * WeelSearchObjectActivity.pageViews. The index has to be below that list's size.
 */
package com.cytanix.app.weel.search;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

/**
 * 滑动切换时提供相应的对象列表
 */
class PagerViewCreator implements IViewpagerViewCallback {
	
	final WeelSearchObjectActivity activity;
	
	PagerViewCreator(WeelSearchObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createView(int position) {
		return activity.pageViews.get(position);
	}
	
}
