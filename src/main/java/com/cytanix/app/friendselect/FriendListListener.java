/*
 * Routes FriendListCallback events back to SelectFriendFragment. A fully loaded list goes straight
 * to the stored ResultCallback. A filtered search list replaces the fragment's search adapter
 * items and is also shown in the search popup when one exists.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class FriendListListener implements FriendListCallback {

	final SelectFriendFragment fragment;
	final ResultCallback callback;
	
	FriendListListener(SelectFriendFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> originalFriends) {
		callback.onResult(originalFriends);
	}

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> searchFriends) {
		fragment.searchAdapter.setItems(searchFriends);
		if (null != fragment.searchPopup) {
			fragment.searchPopup.showResult(searchFriends);
		}
	}

}
