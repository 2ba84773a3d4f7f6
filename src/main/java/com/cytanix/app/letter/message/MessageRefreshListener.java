/*
 * Pull-refresh listener for FoodMessageActivity. Load more requests 10 letters using the last
 * item's detailTime and time; pull to refresh does nothing.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class MessageRefreshListener implements PullRefreshListener {

	final FoodMessageActivity activity;
	
	MessageRefreshListener(FoodMessageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		activity.loadLetters(activity.adapter.getLastItem().detailTime, activity.adapter.getLastItem().time, 10);
		// stopLoadMore is called right after loadLetters returns.
		activity.refreshLayout.stopLoadMore();
	}

	@Override
	public void onRefresh() {
	}

}
