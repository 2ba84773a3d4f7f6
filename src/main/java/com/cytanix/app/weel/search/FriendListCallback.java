/*
 * Handles the friend list reply. Codes 0 and 65637 both count as success: a success toast is
 * shown, and if data came back, the list under key 1536 goes to activity.friendList and to the
 * friend adapter. Any other code gets a failure toast that includes the code.
 */
package com.cytanix.app.weel.search;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 获取好友列表回调
 */
class FriendListCallback extends EngineCallback {

	final WeelSearchObjectActivity activity;

	FriendListCallback(WeelSearchObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0 || code == 65637) {
			activity.toast("获取好友列表成功");
			if (data != null) {
				ArrayList<CytanixMap> list = data.getList_CytanixMap(1536);
				activity.friendList = data.getList_CytanixMap(1536);
				activity.friendAdapter.setItems(list);
			}
		} else {
			activity.toast("获取好友列表失败", code);
		}
	}

}
