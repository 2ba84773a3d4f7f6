/*
 * Receives the friend-list responses requested by WalletTransferFriendActivity.loadFriends. Codes
 * 65637 and 0 both carry data, which the log text labels as local and backend results. The list
 * under key 1536 goes to the activity's FriendListController, which reports back through
 * FriendListListener. Any other code shows a failure toast.
 */
package com.cytanix.app.wallet.transfer;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 好友列表(用于转账)
 */
class FriendListCallback extends EngineCallback {

	final WalletTransferFriendActivity activity;
	
	FriendListCallback(WalletTransferFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, final CytanixMap cytanixMap) {
		if (result == 65637) {
			long time = System.currentTimeMillis();
			DebugUtil.printe("本地好友数据返回时间戳", time + "");
			DebugUtil.printe("本地好友数据返回时间", WalletTransferFriendActivity.formatTime(time));
		}
		if (result == 0) {
			long time = System.currentTimeMillis();
			DebugUtil.printe("后台好友数据返回时间戳", time + "");
			DebugUtil.printe("后台好友数据返回时间", WalletTransferFriendActivity.formatTime(time));
		}
		if (result == 0 || result == 65637) {
			// A success code with a null map does nothing: no toast and no list update.
			if (cytanixMap != null) {
				ArrayList<CytanixMap> list = cytanixMap.getList_CytanixMap(1536);
				// The result code is passed along with the list.
				activity.searchHelper.loadFriends(list, result);
			}
		} else {
			activity.toast("获取好友列表失败", result);
		}
	}
}
