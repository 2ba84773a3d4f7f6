/*
 * Supplies one GuidePageFragment for each entry of the activity's pageImages, so the page count
 * follows that array's length.
 */
package com.cytanix.app.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager页面适配器
 */
class GuidePagerAdapter extends FragmentPagerAdapter {

	final GuidePageActivity activity;

	public GuidePagerAdapter(GuidePageActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageImages.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Each call makes a new fragment with the activity's handler and the image for that page.
		GuidePageFragment fragment = new GuidePageFragment(activity.handler);
		fragment.setBackgroundRes(activity.pageImages[position]);
		
		// 最后一页显示按钮
		if (position == activity.pageImages.length - 1) {
			// Only the last index, 4 with five images, shows the start button.
			fragment.setShowStartButton(true);
		}
		return fragment;
	}

}
