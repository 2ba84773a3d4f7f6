/*
 * Handles the FRIEND_LIST reply for the category screen. When the error code is 0 or 65637 and the
 * results are non-null, the list under key 1536 goes to categoryPresenter.loadFriends, and any
 * other outcome is dropped without a message.
 */
package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FriendCategoryListCallback extends EngineCallback {

	final FriendCategoryActivity activity;
	
	FriendCategoryListCallback(FriendCategoryActivity ac) {
		activity = ac;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap results) {
		//成功
		if (errorCode == 0 || errorCode == 65637) {
			if (results != null) {
				ArrayList<CytanixMap> groups = results.getList_CytanixMap(1536);
				activity.categoryPresenter.loadFriends(groups);
			}
		}
	}

}
