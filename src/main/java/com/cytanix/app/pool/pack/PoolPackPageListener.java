/*
 * Only onPageSelected acts: it passes the new index to the activity's naviBar. The scrolling
 * callbacks are empty, so the bar changes once per page selection, not during a drag.
 */
package com.cytanix.app.pool.pack;

import android.support.v4.view.ViewPager;

/**
 * Keeps the pod/equipment title bar on the page the pager shows.
 */
class PoolPackPageListener implements ViewPager.OnPageChangeListener {

	final PoolPackActivity activity;
	
	PoolPackPageListener(PoolPackActivity activity) {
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
		activity.naviBar.setClickItem(position);
	}
	
}
