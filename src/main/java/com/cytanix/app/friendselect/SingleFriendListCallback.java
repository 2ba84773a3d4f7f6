/*
 * Handles the engine's friend-list reply for SelectFriendSingleFragment. On code 0 or 65637 a
 * non-empty list under key 1536 goes to loadFriends; other codes show a failure toast.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class SingleFriendListCallback extends EngineCallback {

	final SelectFriendSingleFragment fragment;
	final ResultCallback callback;
	
	SingleFriendListCallback(SelectFriendSingleFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int reqCode, CytanixMap result) {
		if (reqCode == 0 || reqCode == 65637) {
			if (null != result) {
				ArrayList<CytanixMap> accountT = result.getList_CytanixMap(1536);
				if (null != accountT && accountT.size() > 0) {
					// The self row holds only the app's account code under key 48. It is added
					// only to a non-empty reply, so an empty friend list never shows the user
					// alone.
					if (fragment.includeSelf) {
						CytanixMap self = new CytanixMap();
						self.put(48, fragment.app.getAccountCode());
						accountT.add(self);
					}
					fragment.loadFriends(callback, accountT, reqCode);
				}
			}
		} else {
			ToastUtil.toast("更新好友列表失败", reqCode);
		}
	}

}
