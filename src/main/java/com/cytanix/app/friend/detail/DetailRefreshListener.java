/*
 * Pull-down refresh for the friend detail screen reloads status, friend info, friend type, seal
 * and the head icon, each called with argument 2, while pull-up is left empty.
 */
package com.cytanix.app.friend.detail;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DetailRefreshListener implements PullRefreshListener {

	final FriendDetailActivity activity;
	
	DetailRefreshListener(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullUpToRefresh() {
	}

	@Override
	public void onPullDownToRefresh() {
		activity.updateStatus(2);
		activity.loadFriendInfo(2);
		activity.updateFriendType(2);
		activity.refreshSeal();
		CytanixApp.getInfoLoader().setIcon(activity.headIv, activity.friendCode, 0, 2);
	}

}
