/*
 * Keeps the tab indicator following the pager's scroll. On page selection it calls selectTab, then
 * feeds the fragment at activity.currentTab the first records for position 0 or the second records
 * otherwise, with the position as the mark.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

class SingleBillPageListener implements OnPageChangeListener {

	final FriendSymbolSingleBillActivity activity;
	
	SingleBillPageListener(FriendSymbolSingleBillActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.indicator.scroll(position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
		if (position == 0) {
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.firstRecords, position);
		} else {
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.secondRecords, position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
