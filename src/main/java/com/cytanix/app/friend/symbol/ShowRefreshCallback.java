/*
 * Turns a pull-down on the show screen into activity.requestList(); load-more is left empty, so
 * only pulling down has an effect.
 */
package com.cytanix.app.friend.symbol;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class ShowRefreshCallback implements PullRefreshListener {

	final FriendSymbolShowActivity activity;
	
	ShowRefreshCallback(FriendSymbolShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestList();
	}

	@Override
	public void onLoadMore() {
	}

}
