package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pull-down reloads the nearby list and also calls loadPage(2); pull-up does nothing.
 */
class CupboardNearbyRefreshListener implements PullRefreshListener {

	final CupboardNearbyActivity activity;
	
	CupboardNearbyRefreshListener(CupboardNearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh() {
		
	}

	@Override
	public void onPullDownToRefresh() {
		activity.requestNearby();
		activity.loadPage(2);
	}
}
