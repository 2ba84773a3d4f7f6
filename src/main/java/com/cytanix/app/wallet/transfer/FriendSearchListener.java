/*
 * Forwards letter-drawer search keys to WalletTransferFriendActivity.searchFriends and ignores a
 * null key.
 */
package com.cytanix.app.wallet.transfer;

import com.cytanix.app.friend.SearchListener;

/** 搜索好友 **/
class FriendSearchListener implements SearchListener {

	final WalletTransferFriendActivity activity;
	
	FriendSearchListener(WalletTransferFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFilter(String key) {
		if (key != null) {
			activity.searchFriends(key);
		}
	}
}
