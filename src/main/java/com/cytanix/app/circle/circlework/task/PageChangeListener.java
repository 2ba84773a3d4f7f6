/*
 * Only onPageSelected does any work: it marks the naviHsv item at the selected page index, so the
 * order of the navi items must match the order of the pages.
 */
package com.cytanix.app.circle.circlework.task;

import android.support.v4.view.ViewPager;

/**
 * Keeps the navi bar in step with the pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final TaskMainActivity activity;

	PageChangeListener(TaskMainActivity activity) {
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
		// This runs for swipes and for setCurrentItem calls alike.
		activity.naviHsv.setClickItem(position);
	}
}
