/*
 * A pull-down reloads friends by calling loadFriends(2), and pull-up does nothing.
 */
package com.cytanix.app.friend.simplify;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class FriendRefreshListener implements PullRefreshListener {

	final FriendActivity activity;
	
	FriendRefreshListener(FriendActivity ac) {
		activity = ac;
	}
	
	@Override
	public void onPullDownRefresh() {//下拉刷新
		activity.loadFriends(2);
	}

	@Override
	public void onPullUpLoad() {//上拉加载
	}

}
