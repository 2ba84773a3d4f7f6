/*
 * Implements the library's OnPageChangeListener so that only a page selection matters: the
 * position goes straight to WeelSearchObjectActivity.selectTab, with the page index used as the
 * tab index.
 */
package com.cytanix.app.weel.search;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

/**
 * Keeps the friends/shops tab highlight on the page the pager shows.
 */
class PageChangeListener implements OnPageChangeListener {

	final WeelSearchObjectActivity activity;

	PageChangeListener(WeelSearchObjectActivity activity) {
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
		activity.selectTab(position);
	}
}
