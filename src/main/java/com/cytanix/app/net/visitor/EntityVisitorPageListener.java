/*
 * Keeps the two tab labels and their indicator views in step with the ViewPager's selected page.
 * The selected tab is coloured 0xffff7e37 and shows its indicator, while the other is coloured
 * 0xff999999 and hides its indicator.
 */
package com.cytanix.app.net.visitor;

import android.support.v4.view.ViewPager;
import android.view.View;

class EntityVisitorPageListener implements ViewPager.OnPageChangeListener {

	final FishNetEntityVisitorActivity activity;
	
	EntityVisitorPageListener(FishNetEntityVisitorActivity a) {
		activity = a;
	}
	
	/**
	 * Drag state and scroll offsets are ignored; only a settled selection updates the tabs.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int which) {
		
		// Only pages 0 and 1 are handled; any other index leaves the tabs as they were.
		switch (which) {
		case 0:
			activity.visitor2Tv.setTextColor(0xffff7e37);
			activity.visitor3Tv.setTextColor(0xff999999);
			activity.visitor2View.setVisibility(View.VISIBLE);
			activity.visitor3View.setVisibility(View.GONE);
			break;
		case 1:
			activity.visitor2Tv.setTextColor(0xff999999);
			activity.visitor3Tv.setTextColor(0xffff7e37);
			activity.visitor2View.setVisibility(View.GONE);
			activity.visitor3View.setVisibility(View.VISIBLE);
			break;
		}
	}

}
