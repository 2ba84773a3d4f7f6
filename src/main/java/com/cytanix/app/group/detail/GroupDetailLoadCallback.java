/*
 * Turns the engine's group-detail reply into activity state. On success it walks nested maps 651
 * then 675, copies token, role, assistor parameter and message-remind setting into the activity,
 * and opens the detail view. Codes 1412 and 1417 redirect to GroupQrCodeReslutActivity with the
 * group code. Every other outcome toasts a data error and finishes.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupDetailLoadCallback extends EngineCallback{
	
	final GroupDetailActivity activity;

	GroupDetailLoadCallback(GroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap result) {
		if (errorCode == 0 && result != null) {
			CytanixMap subMap = result.getCytanixMap(651);
			if (subMap != null) {
				CytanixMap memberMap = subMap.getCytanixMap(675);
				// A zero token at key 713 is handled the same as a missing member map.
				if (memberMap != null && memberMap.getLong(713) != 0) {
					activity.token = memberMap.getLong(713);
					activity.role = memberMap.getLong(714);
					activity.assistorParam = memberMap.getLong(696);
					activity.messageRemind = memberMap.getLong(-32759);
					// A role of -1 is rejected even though a token was present.
					if (activity.role == -1) {
						activity.toast("数据错误");
						activity.finish();
					} else {
						activity.openGroupDetail();
					}
				} else {
					activity.toast("数据错误");
					activity.finish();
				}
			} else {
				activity.toast("数据错误");
				activity.finish();
			}
		} else if (errorCode == 1412) {
			Intent intent = new Intent(activity, GroupQrCodeReslutActivity.class);
			intent.putExtra("groupCode", activity.groupCode);
			activity.startActivity(intent);
			activity.finish();
		} else if (errorCode == 1417) {
			Intent intent = new Intent(activity, GroupQrCodeReslutActivity.class);
			intent.putExtra("groupCode", activity.groupCode);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.toast("数据错误");
			activity.finish();
		}
	}

}
