/*
 * Passes each newly selected photo page index to SwipeInfoActivity.selectPoint. Scroll offsets and
 * state changes are ignored, so the dot moves only on selection.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

/**
 * Lights the indicator dot of the photo page that is shown.
 */
class InfoPageIndicatorListener implements OnPageChangeListener {
	final SwipeInfoActivity activity;

	InfoPageIndicatorListener(SwipeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectPoint(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
