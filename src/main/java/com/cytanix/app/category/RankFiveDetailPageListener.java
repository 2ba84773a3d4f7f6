package com.cytanix.app.category;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class RankFiveDetailPageListener implements OnPageChangeListener {

	final RankFiveDetailActivity activity;
	
	RankFiveDetailPageListener(RankFiveDetailActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		activity.tabIndex = position;
		activity.setHeaderTip();
		if (activity.titleView != null) {
			activity.titleView.setText(activity.titles[activity.tabIndex]);
		}
		// getFragment returns null for a page that was destroyed and not recreated, so such a
		// page is skipped here.
		if (activity.pagerAdapter.getFragment(activity.tabIndex) != null) {
			activity.pagerAdapter.getFragment(activity.tabIndex).onRankLoaded(activity.params, activity.extras, activity.tabIndex);
		}
	}

}
