/*
 * Handles the engine's friend-list reply for SelectFriendFragment. On code 0 or 65637 it reads the
 * list under key 1536, optionally appends a file-transfer-assistant entry, and hands a non-empty
 * list to loadContacts; other codes show a failure toast.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class FriendListCallback extends EngineCallback {

	final SelectFriendFragment fragment;
	final ResultCallback callback;
	
	FriendListCallback(SelectFriendFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int reqCode, CytanixMap result) {
		if (reqCode == 0 || reqCode == 65637) {
			if (null != result) {
				ArrayList<CytanixMap> accountT = result.getList_CytanixMap(1536);
				// When includeFileAssistant is set, a missing list is replaced by a new one, so a
				// reply without key 1536 still yields one row and reaches loadContacts. The added
				// entry carries the application's account code under key 48.
				if (fragment.includeFileAssistant) {
					if (null == accountT) {
						accountT = new ArrayList<CytanixMap>();
					}
					CytanixMap fileAssistant = new CytanixMap();
					fileAssistant.put(269, "文件传输助手");
					fileAssistant.put(256, "文件传输助手");
					fileAssistant.put(48, BaseApp.getApplication().getAccountCode());
					fileAssistant.put(696, "WJCSZS");
					accountT.add(fileAssistant);
				}
				// Without the assistant entry, a null or empty list stops here and loadContacts is
				// not called.
				if (null != accountT && accountT.size() > 0) {
					fragment.loadContacts(callback, accountT, reqCode);
				}
			}
		} else {
			ToastUtil.toast("更新好友列表失败", reqCode);
		}
	}

}
