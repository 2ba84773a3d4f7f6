/*
 * Handles the bill records reply for the single-bill screen: it always ends the pull-refresh, and
 * on success with a non-empty list at key 1288 rebuilds the activity's two record lists and shows
 * the one for the current tab. A null or empty list leaves the previous records on screen.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SingleBillCallback extends EngineCallback {

	final FriendSymbolSingleBillActivity activity;
	
	SingleBillCallback(FriendSymbolSingleBillActivity activity) {
		this.activity = activity;
	}

	// splits bills into given and received lists, then shows the current tab
	private void applyBills(ArrayList<CytanixMap> bills) {
		// Existing lists are cleared, not replaced, so a fragment still holding one as pending
		// bills sees the new contents.
		if (activity.firstRecords == null) {
			activity.firstRecords = new ArrayList<CytanixMap>();
		} else {
			activity.firstRecords.clear();
		}
		if (activity.secondRecords == null) {
			activity.secondRecords = new ArrayList<CytanixMap>();
		} else {
			activity.secondRecords.clear();
		}
		for (CytanixMap bill : bills) {
			// A bill with both keys positive goes into both lists.
			if (bill.getLong(1677) > 0) {
				activity.firstRecords.add(bill);
			}
			if (bill.getLong(1678) > 0) {
				activity.secondRecords.add(bill);
			}
		}
		if (activity.currentTab == 0) {
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.firstRecords, activity.currentTab);
		} else {
			activity.pagerAdapter.getFragment(activity.currentTab).showBills(activity.secondRecords, activity.currentTab);
		}
	}
	
	@Override
	public void callbackProcess(int requestCode, CytanixMap out) {
		activity.pullRefresh.onRefreshComplete();
		if ((requestCode == 0 || requestCode == 65637) && out != null) {
			ArrayList<CytanixMap> bills =  out.getList_CytanixMap(1288);
			if (bills != null && bills.size() > 0) {
				applyBills(bills);
			}
		}
	}

}
