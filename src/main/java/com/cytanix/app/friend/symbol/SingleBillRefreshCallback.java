/*
 * Turns a pull-down on the single-bill screen into activity.requestRecords(2); load-more is left
 * empty, so only pulling down has an effect.
 */
package com.cytanix.app.friend.symbol;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SingleBillRefreshCallback implements PullRefreshListener {

	final FriendSymbolSingleBillActivity activity;
	
	SingleBillRefreshCallback(FriendSymbolSingleBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestRecords(2);
	}

	@Override
	public void onLoadMore() {
	}

}
