/*
 * Only onPageSelected acts: page 0 passes true to the activity's selectTab and every other page
 * passes false. The scroll callbacks are left empty.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.view.ViewPager;

/**
 * Recolours the two tab headers of the fish dictionary when the pager moves to another page.
 */
class FishPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final FishDictionaryActivity activity;
	
	FishPageChangeListener(FishDictionaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position == 0);
	}
}
