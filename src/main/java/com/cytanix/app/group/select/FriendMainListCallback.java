/*
 * Bridges friend-list loading to the add-member fragment: loaded friends go to the result
 * callback, while filtered friends refill the search adapter and, if a search popup exists, its
 * result display.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class FriendMainListCallback implements FriendListCallback {
	
	final GroupAddMemberFragment fragment;
	final ResultCallback callback;
	
	FriendMainListCallback(GroupAddMemberFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}
	
	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> members) {
		callback.onResult(members);
	}
	
	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> members) {
		fragment.searchAdapter.setItems(members);
		// The popup may not have been created yet, so it is checked before use.
		if (fragment.searchPopup != null) {
			fragment.searchPopup.showResult(members);
		}
	}
	
}
