/*
 * Receives the friend controller's results and pushes them into the gift screen's adapters.
 * Filtered results go to the search adapter and the open dialog, and the full list goes to the
 * main adapter.
 */
package com.cytanix.app.weel.silver;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 过滤联系人回调到这里
 */
class FriendDataCallback implements com.cytanix.app.friend.main.FriendListCallback {

	final WeelSilverFriendActivity activity;

	FriendDataCallback(WeelSilverFriendActivity activity) { this.activity = activity; }

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> results) {
		if (activity.searchAdapter != null) {
			activity.searchAdapter.setData(results);
		}

		if (activity.searchDialog != null) {
			activity.searchDialog.showResult(results);
		}
	}

	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> friends) {
		if (activity.adapter != null) {
			activity.adapter.setData(friends);
			// Runs after setData so that the empty view matches the new count.
			activity.updateEmptyState();
		}
	}
}
