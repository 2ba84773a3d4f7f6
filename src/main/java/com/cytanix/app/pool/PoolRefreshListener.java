/*
 * Pull-to-refresh hook for PoolMainActivity: a pull reloads the owner summary and the action list
 * through loadPoolData, and load-more does nothing.
 */
package com.cytanix.app.pool;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class PoolRefreshListener implements PullRefreshListener {
	
	final PoolMainActivity activity;
	
	PoolRefreshListener(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadPoolData();
	}
	
	@Override
	public void onLoadMore() {
		
	}
	
}
