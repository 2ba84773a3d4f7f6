package com.cytanix.app.wallet.trade;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * A pull up (the only pull the list enables) loads the next page and appends it; a pull down
 * does nothing.
 */
class TradeListRefreshListener implements PullRefreshListener {
	
	final WalletTradeListActivity activity;
	
	TradeListRefreshListener(WalletTradeListActivity activity) {
		this.activity = activity;
	} 
	
	@Override
	public void onLoadMore() {
		activity.loadTrades();
	}

	@Override
	public void onRefresh() {
	}
	
}
