/*
 * Pull-to-refresh listener for FriendMessageActivity. Load-more asks the activity for 10 letters,
 * starting from the time and detailTime of the adapter's last item, and then marks the refresh
 * complete; pull-down refresh does nothing.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.onRefreshListener;

class PullRefreshListener implements onRefreshListener {

	final FriendMessageActivity activity;
	
	PullRefreshListener(FriendMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);
		activity.refreshLayout.refreshComplete();
	}

	@Override
	public void onRefresh() {
		
	}
	
}
