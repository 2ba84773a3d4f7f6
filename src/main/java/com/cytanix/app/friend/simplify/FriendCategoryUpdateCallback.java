/*
 * Handles the FRIEND_CATEGORYLIST reply. When the error code is 0 or 65637 and the results are
 * non-null, the list under key 2578 goes to categoryPresenter.loadGroups, and failures are dropped
 * without any message.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FriendCategoryUpdateCallback extends EngineCallback {

	final FriendCategoryActivity activity;
	
	FriendCategoryUpdateCallback(FriendCategoryActivity ac) {
		activity = ac;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap results) {
		//成功
		if (errorCode == 0 || errorCode == 65637) {
			if (results != null) {
				ArrayList<CytanixMap> groups = results.getList_CytanixMap(2578);
				activity.categoryPresenter.loadGroups(groups);
			}
		}
	}
	
}
