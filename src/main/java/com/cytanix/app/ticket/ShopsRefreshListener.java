/*
 * Pull-down refresh reloads shops through shopManager.loadShops with mode 2 and the current shop
 * type; load-more does nothing.
 */
package com.cytanix.app.ticket;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class ShopsRefreshListener implements PullRefreshListener {

	final ShopsListActivity activity;
	
	ShopsRefreshListener(ShopsListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		activity.shopManager.loadShops(2, activity.shopType);
	}
}
