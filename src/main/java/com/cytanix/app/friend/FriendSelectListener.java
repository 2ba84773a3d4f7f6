/*
 * Implements the FriendListCallback interface from com.cytanix.app.friend.main, not this package's
 * engine callback of the same name: loaded lists go to the ResultCallback, while filtered lists
 * replace the search adapter's items and, when a search popup exists, are shown in it.
 */
package com.cytanix.app.friend;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class FriendSelectListener implements FriendListCallback {

	final FriendMultiSelectFragment fragment;
	final ResultCallback callback;

	FriendSelectListener(FriendMultiSelectFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> friends) {
		callback.onResult(friends);
	}

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> friends) {
		fragment.searchAdapter.setItems(friends);
		if (fragment.searchPopup != null) {
			fragment.searchPopup.showResult(friends);
		}
	}
}
