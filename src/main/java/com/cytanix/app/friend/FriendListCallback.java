/*
 * Handles the engine reply to the friend list request from
 * FriendMultiSelectFragment.setResultCallback, passing a non-empty friend list and the result code
 * on to fragment.showFriends.
 */
package com.cytanix.app.friend;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class FriendListCallback extends EngineCallback {

	final FriendMultiSelectFragment fragment;
	final ResultCallback contactCallback;

	FriendListCallback(FriendMultiSelectFragment fragment, ResultCallback contactCallback) {
		this.fragment = fragment;
		this.contactCallback = contactCallback;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		// Both 0 and 65637 count as success; a successful reply with a null map or an empty list
		// does nothing, with no toast and no showFriends call.
		if (resultCode == 0 || resultCode == 65637) {
			if (result != null) {
				ArrayList<CytanixMap> friends = result.getList_CytanixMap(1536);
				if (friends != null && friends.size() > 0) {
					fragment.showFriends(contactCallback, friends, resultCode);
				}
			}
		} else {
			ToastUtil.toast("更新好友列表失败", resultCode);
		}
	}
}
