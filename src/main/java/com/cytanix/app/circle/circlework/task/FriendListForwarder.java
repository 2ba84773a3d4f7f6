/*
 * Routes friend-list events from the friend module into the award selection fragment. A full load
 * goes straight to the ResultCallback listener. A filtered list replaces the search adapter's
 * items and is also shown in the search popup when that popup exists.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class FriendListForwarder implements FriendListCallback {

	final TaskAwardSelectFragment fragment;
	final com.cytanix.app.friend.common.ResultCallback listener;

	FriendListForwarder(TaskAwardSelectFragment fragment, com.cytanix.app.friend.common.ResultCallback listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> friendList) {
		listener.onResult(friendList);
	}

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> friendList) {
		fragment.searchAdapter.setItems(friendList);
		if (fragment.searchPopup != null) {
			fragment.searchPopup.showResult(friendList);
		}
	}

}
