/*
 * Pull-down reloads the seal list and ends the refresh indicator right after the request is
 * submitted, without waiting for its callback; pull-up does nothing.
 */
package com.cytanix.app.weel.seal;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class WeelSealRefreshListener implements PullRefreshListener {

	final WeelSealMainActivity activity;

	WeelSealRefreshListener(WeelSealMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh() {

	}

	@Override
	public void onPullDownToRefresh() {
		activity.loadData();
		activity.pullToRefresh.onRefreshComplete();
	}

}
