package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.proguard.OnPageChangeListener;

/**
 * Keeps the tab indicator and the shown bills in step with the pager.
 */
class SingleBillPageListener implements OnPageChangeListener {

	final FriendSymbolSingleBillActivity activity;
	
	SingleBillPageListener(FriendSymbolSingleBillActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		activity.indicator.scroll(arg0, arg1);
	}

	@Override
	public void onPageSelected(int arg0) {
		// selectTab runs first because currentTab is read just below to pick the fragment.
		activity.selectTab(arg0);
		if (arg0 == 0) {
			// Page 0 shows the given records, any other page the received ones; the page index is
			// also the bill type.
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.firstRecords, arg0);
		} else {
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.secondRecords, arg0);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
