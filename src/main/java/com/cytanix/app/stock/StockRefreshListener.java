/*
 * Connects the stock screen's pull-to-refresh gesture to StockMainActivity.loadData and ends the
 * refresh animation itself.
 */
package com.cytanix.app.stock;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pull-to-refresh reloads the list; loading more is a no-op.
 */
class StockRefreshListener implements PullRefreshListener {

	final StockMainActivity activity;
	
	StockRefreshListener(StockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		activity.loadData();
		// Refresh is ended straight away, right after the reload is started and before its reply
		// arrives.
		activity.refreshLayout.finishRefresh();
	}

}
