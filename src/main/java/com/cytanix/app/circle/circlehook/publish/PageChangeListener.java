/*
 * ViewPager listener for PublishActivity that acts only when a page is selected. It writes the new
 * index into currentTab and passes it to the indicator and the title bar; scroll progress and
 * scroll state changes are ignored.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab, its indicator and the title bar in step with the page swiped to.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final PublishActivity activity;

	PageChangeListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
		activity.selectIndicator(position);
		activity.titleBar.setClickItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
