/*
 * Forwards each selected pager position to WeelSealShowActivity.selectTab, so tab indexes must
 * equal page indexes; dragging and settling are ignored.
 */
package com.cytanix.app.weel.seal;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "me"/"other" tab highlight on the page the pager shows.
 */
class SealShowPageChangeListener implements ViewPager.OnPageChangeListener {

	final WeelSealShowActivity activity;

	SealShowPageChangeListener(WeelSealShowActivity activity) {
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
