/*
 * Passes each newly selected ViewPager page to PoolMainActivity.highlightIndex. Scroll offsets and
 * state changes are ignored, so the dot moves only on selection, not during a drag.
 */
package com.cytanix.app.pool;

import android.support.v4.view.ViewPager;

/**
 * Moves the index dot under the pager to the page just selected.
 */
class PageIndexListener implements ViewPager.OnPageChangeListener {

	final PoolMainActivity activity;
	
	PageIndexListener(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.highlightIndex(position);
	}
	
}
