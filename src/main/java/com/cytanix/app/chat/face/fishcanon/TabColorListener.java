/*
 * Marks the selected pager tab by painting its bar chat_horizon_divider and the other bar white;
 * only selection is handled, and scroll events are ignored.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;

class TabColorListener implements ViewPager.OnPageChangeListener {
	
	final FishDictionaryPanel host;
	final ImageView firstTabBar;
	final ImageView secondTabBar;
	
	TabColorListener(FishDictionaryPanel panel, ImageView firstBar, ImageView secondBar) {
		host = panel;
		firstTabBar = firstBar;
		secondTabBar = secondBar;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			firstTabBar.setBackgroundColor(host.activity.getResources().getColor(R.color.chat_horizon_divider));
			secondTabBar.setBackgroundColor(host.activity.getResources().getColor(R.color.white));
		} else {
			firstTabBar.setBackgroundColor(host.activity.getResources().getColor(R.color.white));
			secondTabBar.setBackgroundColor(host.activity.getResources().getColor(R.color.chat_horizon_divider));
		}
	}
}
