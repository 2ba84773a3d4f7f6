/*
 * Handles the friend-list reply. It logs when a local (65637) or server (0) reply arrives,
 * forwards the list under key 1536 to the controller for either code, and toasts the state code
 * for any other code.
 */
package com.cytanix.app.weel.silver;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 好友列表数据回调
 */
class FriendListResultCallback extends EngineCallback {
	final WeelSilverFriendActivity activity;
	
	FriendListResultCallback(WeelSilverFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressWarnings({ "unchecked" })
	public void callbackProcess(int stateCode, CytanixMap data) {
		if (stateCode == 65637) {
			long currentTime = System.currentTimeMillis();
			DebugUtil.printe("本地好友数据返回时间戳", currentTime + "");
			DebugUtil.printe("本地好友数据返回时间", WeelSilverFriendActivity.formatTime(currentTime));
		}
		if (stateCode == 0) {
			long currentTime = System.currentTimeMillis();
			DebugUtil.printe("后台好友数据返回时间戳", currentTime + "");
			DebugUtil.printe("后台好友数据返回时间", WeelSilverFriendActivity.formatTime(currentTime));
		}

		if (stateCode == 0 || stateCode == 65637/* 本地 */) {
			// A success code that comes with null data is dropped without a toast.
			if (data != null) {
				ArrayList<CytanixMap> friends = data.getList_CytanixMap(1536);
				// The stateCode is passed along with the list, so the controller receives both.
				activity.searchHelper.loadFriends(friends, stateCode);
			}
		} else {
			activity.toast("获取好友列表失败", stateCode);
		}
	}
}
