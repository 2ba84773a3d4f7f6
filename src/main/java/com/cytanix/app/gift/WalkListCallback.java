/*
 * Passes the loaded group list to the activity's group loader, or shows an error toast.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Hands the group list to the group manager, which sorts it and passes it to the adapter.
 */
class WalkListCallback extends EngineCallback {

	final GiftWalkListActivity activity;

	WalkListCallback(GiftWalkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0 || code == 65637) {
			// A success with a null result does nothing and shows no toast.
			if (result != null) {
				activity.groupLoader.loadGroups(result.getList_CytanixMap(651));
			}
		} else {
			activity.toast("获取群列表失败", code);
		}
	}

}
