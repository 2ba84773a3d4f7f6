package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pulling up loads ten more letters after the current last item.
 */
class RoomMessageRefreshListener implements PullRefreshListener {

	final private RoomCustomerMessageActivity activity;
	
	public RoomMessageRefreshListener(RoomCustomerMessageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		// Assumes the adapter has a last item; an empty list would fail here.
		activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);
		// Refresh and load-more finish right after the request is sent, not when it returns.
		activity.refreshView.finishRefresh();
		activity.refreshView.finishLoadMore();
	}

	@Override
	public void onRefresh() {
	}
}
