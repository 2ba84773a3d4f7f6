/*
 * Turns a pull-down on the detail screen into activity.requestSymbolData(2); load-more is left
 * empty, so only pulling down has an effect.
 */
package com.cytanix.app.friend.symbol;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DetailRefreshCallback implements PullRefreshListener {

	final FriendSymbolDetailActivity activity;
	
	DetailRefreshCallback(FriendSymbolDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestSymbolData(2);
	}

	@Override
	public void onLoadMore() {
	}

}
