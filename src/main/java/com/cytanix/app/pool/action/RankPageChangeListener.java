/*
 * Only onPageSelected acts: it passes the new index to the activity's rankNavi bar. The scrolling
 * callbacks are empty, so the bar changes once per page selection, not during a drag.
 */
package com.cytanix.app.pool.action;

import android.support.v4.view.ViewPager;

/**
 * Keeps the rank title bar on the page the pager shows.
 */
class RankPageChangeListener implements ViewPager.OnPageChangeListener {

	final PoolGameResultRankActivity activity;
	
	RankPageChangeListener(PoolGameResultRankActivity activity) {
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
		activity.rankNavi.setClickItem(position);
	}
	
}
