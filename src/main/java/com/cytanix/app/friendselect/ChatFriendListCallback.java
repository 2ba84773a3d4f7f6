/*
 * Handles the engine's reply to a friend-list request for the chat selector. On reply code 0 or
 * 65637 it reads the list under key 1536 and passes it to SelectChatFragment.loadChats, together
 * with the caller's ResultCallback and the code; any other code shows a failure toast.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class ChatFriendListCallback extends EngineCallback {

	final SelectChatFragment fragment;
	final ResultCallback callback;
	
	ChatFriendListCallback(SelectChatFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int reqCode, CytanixMap result) {
		if (reqCode == 0 || reqCode == 65637) {
			if (null != result) {
				ArrayList<CytanixMap> accountT = result.getList_CytanixMap(1536);
				// A null result, or a missing or empty list, stops here, so loadChats is not
				// reached and the ResultCallback is not handed on.
				if (null != accountT && accountT.size() > 0) {
					fragment.loadChats(callback, accountT, reqCode);
				}
			}
		} else {
			ToastUtil.toast("更新好友列表失败", reqCode);
		}
	}

}
