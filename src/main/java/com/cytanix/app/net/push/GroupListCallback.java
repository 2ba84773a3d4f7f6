/*
 * Handles the group list reply: codes 0 and 65637 both pass the list under key 651 to the adapter,
 * and any other code shows a failure toast with that code.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupListCallback extends EngineCallback {

    final FishNetPushGroupListActivity activity;
    
	GroupListCallback(FishNetPushGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (code == 0 || code == 65637) {
			// A success code with null content does nothing and leaves the list as it was.
			if (content != null) {
				final ArrayList<CytanixMap> list = content.getList_CytanixMap(651);
				activity.groupAdapter.setItems(list);
			}
		} else {
			activity.toast("获取群列表失败", code);
		}
	}
	
}
