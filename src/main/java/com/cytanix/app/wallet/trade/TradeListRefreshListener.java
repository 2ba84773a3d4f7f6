package com.cytanix.app.wallet.trade;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * A pull refresh loads the next page and appends it; load-more does nothing.
 */
class TradeListRefreshListener implements PullRefreshListener {
	
	final WalletTradeListActivity activity;
	
	TradeListRefreshListener(WalletTradeListActivity activity) {
		this.activity = activity;
	} 
	
	@Override
	public void onRefresh() {
		activity.loadTrades();
	}

	@Override
	public void onLoadMore() {
	}
	
}
