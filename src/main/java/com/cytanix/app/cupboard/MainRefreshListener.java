/*
 * Pull-refresh listener for the main screen: a pull calls requestInfo again, and load-more does
 * nothing.
 */
package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class MainRefreshListener implements PullRefreshListener {
	
	final CupboardMainActivity activity;
	
	MainRefreshListener(CupboardMainActivity cytanixActivity) {
		activity = cytanixActivity;
	}
	
	@Override
	public void onLoadMore() {
	}
	
	@Override
	public void onRefresh() {
		activity.requestInfo();
	}
	
}
