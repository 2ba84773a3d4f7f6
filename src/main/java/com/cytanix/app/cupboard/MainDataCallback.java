/*
 * Handles the main data reply: it ends the pull-refresh, re-enables editing, stores the entity
 * code, refreshes the sign entry and shows the returned list.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MainDataCallback extends EngineCallback {
	
	final CupboardMainActivity activity;
	
	MainDataCallback(CupboardMainActivity cytanixActivity) {
		activity = cytanixActivity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap data) {
		activity.pullRefresh.refreshComplete();
		// Editing is re-enabled on every reply, whether it succeeded or failed.
		activity.canEdit = true;
		if (code == 0) {
			if (data != null) {
				activity.entityCode = data.getLong(50);
				activity.refreshSignEntry();
				ArrayList<CytanixMap> result = data.getList_CytanixMap(339);
				if (result != null && result.size() > 0) {
					// The list is dropped when the adapter is not set up yet.
					if(activity.adapter != null) activity.adapter.setItems(result);
				}
			} else {
				activity.toast("无碗柜数据");
			}
		} else {
			switch (code) {
			// Code 547 has its own message; every other code shows the generic failure text with
			// the code.
			case 547:
				activity.toast("该好友关闭了龙舌宴权限");
				break;
			default:
				activity.toast("获取数据失败", code);
				break;
			}
		}
	}
}
