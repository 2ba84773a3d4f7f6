/*
 * Handles the friend-list reply: on result 0 or 65637 it takes the map list under key 1536 and, if
 * it is not empty, passes it with the result code to the fragment's populateList; other results
 * toast a failure.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class FriendListCallback extends EngineCallback {
	
	final GroupAddMemberFragment fragment;
	final ResultCallback callback;
	
	FriendListCallback(GroupAddMemberFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap params) {
		if (result == 0 || result == 65637){
			if (null != params) {
				ArrayList<CytanixMap> members = params.getList_CytanixMap(1536);
				// A missing or empty list does nothing and shows no toast, so the current list
				// stays.
				if (null != members && members.size() > 0) {
					fragment.populateList(callback, members, result);
				}
			}
		} else {
			ToastUtil.toast("更新好友列表失败", result);
		}
	}
	
}
