/*
 * Relays FriendListController output into WalletTransferFriendActivity. A full load refills the
 * main friend adapter and updates the empty view. A filtered result feeds the shared search
 * adapter and the search dialog.
 */
package com.cytanix.app.wallet.transfer;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

/** 获取好友列表 回调 **/
class FriendListListener implements FriendListCallback {

	final WalletTransferFriendActivity activity;
	
	FriendListListener(WalletTransferFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFriendsLoaded(ArrayList<CytanixMap> list) {
		if (activity.friendAdapter != null) {
			activity.friendAdapter.setData(list);
			activity.updateEmptyView();
		}
	}

	@Override
	public void onFriendsFiltered(ArrayList<CytanixMap> list) {
		// searchAdapter and searchDialog are created lazily by the activity's search methods, so
		// they stay null until the first search.
		if(activity.searchAdapter != null) {
			activity.searchAdapter.setData(list);
		}
		if(activity.searchDialog != null) {
			activity.searchDialog.showResult(list);
		}
	}
}
