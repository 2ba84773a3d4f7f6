/*
 * Keeps the activity's page indicator in step with the ViewPager by forwarding each scroll
 * position and fraction to indicator.scrollTo; selection and scroll-state changes are ignored.
 */
package com.cytanix.app.ticket.card;

import android.support.v4.view.ViewPager;

/**
 * ViewPager切换监听器
 * 
 */
class CardSelectPageListener implements ViewPager.OnPageChangeListener {

	final CardSelectActivity activity;

	CardSelectPageListener(CardSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Example: halfway from page 0 to page 1 passes (0, 0.5).
		activity.indicator.scrollTo(position, positionOffset);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
