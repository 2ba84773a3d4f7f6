/*
 * Reacts only to page selection: each newly selected position goes to the activity's pager adapter
 * together with a new WeelHavstFragmentOwnerCallback built on this listener. Dragging and settling
 * events are ignored.
 */
package com.cytanix.app.weel.havst;

import android.support.v4.view.ViewPager;

/**
 * On turning to another goldfish, lets that page's fragment harvest (auto mode) or refresh.
 */
class WeelHavstPageListener implements ViewPager.OnPageChangeListener {

	final WeelHavstPersonActivity activity;

	WeelHavstPageListener(WeelHavstPersonActivity activity) {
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
		activity.pagerAdapter.sendDataToFragment(position, new WeelHavstFragmentOwnerCallback(this));
	}
}
