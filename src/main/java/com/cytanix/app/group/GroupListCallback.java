/*
 * Feeds a group-list reply into GroupManager.loadGroups on a success code. A null result is
 * ignored, and any other code is shown in a toast with the code.
 */
package com.cytanix.app.group;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupListCallback extends EngineCallback {
	
	final GroupMainActivity activity;
	
	GroupListCallback(GroupMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int what, CytanixMap result) {
		if (what == 0 || what == 65637) {
			if (result != null) {
				activity.groupManager.loadGroups(result.getList_CytanixMap(651));
			}
		} else {
			activity.toast("获取群列表失败", what);
		}
	}
	
}
