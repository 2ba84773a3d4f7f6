/*
 * On op 0 with a result, appends the maps under key 651 to the activity's searchFriends, sorts
 * them by letter and hands the list to contactsAdapter. A missing list changes nothing.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 下载朋友列表
 */
class FriendListCallback extends EngineCallback {
	
	final InviteContactsFriendActivity activity;
	
	FriendListCallback(InviteContactsFriendActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		if (op == 0 && returns != null) {
			if (returns.getList_CytanixMap(651) != null) {
				// Appends rather than replaces, so repeated replies add to the earlier entries.
				activity.searchFriends.addAll(returns.getList_CytanixMap(651));
				activity.searchFriends = ContactFormatter.sortByLetter(activity.searchFriends);
				activity.contactsAdapter.setData(activity.searchFriends);
			}
		}
	}
}
