/*
 * Connects the history screen's pull gestures: pulling up reloads the history, and pulling down
 * does nothing, a gesture the activity disables anyway.
 */
package com.cytanix.app.pool.record;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class PoolHistoryRefreshListener implements PullRefreshListener {

	final PoolRecordHistoryActivity activity;
	
	PoolHistoryRefreshListener(PoolRecordHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh() {
		
	}
	@Override
	public void onPullUpToRefresh() {
		activity.loadHistory();
	}
}
