/*
 * Handles the friend-list reply. It always ends the pull refresh first. On code 0 or 65637 with
 * results, it gives the key-1536 list and the code to friendManager, and on any other code it
 * shows a toast carrying the error code.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FriendListCallback extends EngineCallback {
	
	final FriendActivity activity;
	
	FriendListCallback(FriendActivity ac) {
		activity = ac;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap results) {
		activity.pullRefresh.onRefreshComplete();
		//成功
		if (errorCode == 0 || errorCode == 65637) { 
			if (results != null) {
				ArrayList<CytanixMap> groups = results.getList_CytanixMap(1536);
				activity.friendManager.loadFriends(groups, errorCode);
			}
		} else {//失败
			activity.toast("\u83b7\u53d6\u597d\u53cb\u5217\u8868\u5931\u8d25", errorCode);
		}
	}
	
}
