/*
 * Keeps three tab labels and their indicator views in step with the ViewPager page. The selected
 * tab is coloured 0xffff7e37 with its indicator visible, and the other two are coloured 0xff999999
 * with their indicators hidden.
 */
package com.cytanix.app.net.visitor;

import android.support.v4.view.ViewPager;
import android.view.View;

class PersonVisitorPageListener implements ViewPager.OnPageChangeListener {

	final FishNetPersonVisitorActivity activity;
	
	PersonVisitorPageListener(FishNetPersonVisitorActivity a) {
		activity = a;
	}
	
	/**
	 * Drag state changes are ignored; only the final selection changes the tabs.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	/**
	 * Scroll offsets are ignored as well.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int which) {
		// Pages 0, 1 and 2 map to visitor1, visitor2 and visitor3; any other index leaves the tabs
		// unchanged.
		switch (which) {
		case 0:
			activity.visitor1Tv.setTextColor(0xffff7e37);
			activity.visitor2Tv.setTextColor(0xff999999);
			activity.visitor3Tv.setTextColor(0xff999999);
			activity.visitor1View.setVisibility(View.VISIBLE);
			activity.visitor2View.setVisibility(View.GONE);
			activity.visitor3View.setVisibility(View.GONE);
			break;
		case 1:
			activity.visitor1Tv.setTextColor(0xff999999);
			activity.visitor2Tv.setTextColor(0xffff7e37);
			activity.visitor3Tv.setTextColor(0xff999999);
			activity.visitor1View.setVisibility(View.GONE);
			activity.visitor2View.setVisibility(View.VISIBLE);
			activity.visitor3View.setVisibility(View.GONE);
			break;
		case 2:
			activity.visitor1Tv.setTextColor(0xff999999);
			activity.visitor2Tv.setTextColor(0xff999999);
			activity.visitor3Tv.setTextColor(0xffff7e37);
			activity.visitor1View.setVisibility(View.GONE);
			activity.visitor2View.setVisibility(View.GONE);
			activity.visitor3View.setVisibility(View.VISIBLE);
			break;
		}
	}

}
