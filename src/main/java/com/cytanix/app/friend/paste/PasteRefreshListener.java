/*
 * Pull-to-refresh listener for the paste grid: pulling down reruns both loads, and pulling up does
 * nothing.
 */
package com.cytanix.app.friend.paste;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class PasteRefreshListener implements PullRefreshListener{

	final FriendPasteActivity activity;
	
	PasteRefreshListener(FriendPasteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullUpToRefresh() {
	}
	
	@Override
	public void onPullDownToRefresh() {
		activity.loadFriendSeals();
		activity.loadSealIds();
	}	
	
}
