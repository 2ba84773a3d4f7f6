/*
 * Receives results from FriendListController. Full loads refill friendAdapter and update the count
 * footer, and each step is skipped once onDestroy has nulled the adapter. Filter results go to
 * searchAdapter and are also passed to the search dialog, whichever of them exists.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

class FriendDataCallback implements FriendListCallback {

	final FriendActivity activity;
	
	FriendDataCallback(FriendActivity ac) {
		activity = ac;
	}
	
	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> friends) {
		if (activity.friendAdapter != null) {
			activity.friendAdapter.setData(friends);
			activity.updateFriendCount();
		}
	}

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> filterResult) {
		if (activity.searchAdapter != null) {
			activity.searchAdapter.setData(filterResult);
		}
		if (activity.searchDialog != null) {
			// This still runs when only the drawer search was used and the dialog was never
			// created, which is why the null check is needed.
			activity.searchDialog.showResult(filterResult);	
		}
	}

}
