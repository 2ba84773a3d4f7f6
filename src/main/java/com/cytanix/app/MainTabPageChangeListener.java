/*
 * Bridges swipes on the main pager back to the activity's tabs by reading its currentTab and, for
 * a new page, redrawing tabWidget and then calling onTabSelected.
 */
package com.cytanix.app;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar in step when the main pager's page changes by a swipe: selects that tab as
 * if it had been tapped.
 */
class MainTabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final MainSimpleActivity activity;

	MainTabPageChangeListener(MainSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// A page set by onTabSelected itself is already the current tab.
		if (position != activity.currentTab) {
			activity.tabWidget.setTabsDisplay(activity, position);
			activity.onTabSelected(position);
		}
	}
}
