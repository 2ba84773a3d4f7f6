/*
 * Handles the reply to a reminder toggle. On success it inverts remindOn and redraws the reminder
 * view. Codes 1412 and 1414 close the activity, and any other code shows a failure toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindToggleCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	RemindToggleCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap resultMap) {
		if (0 == bResult) {
			activity.toast("设置成功");
			// The new state is derived by inverting the local flag, not read from the reply map.
			if (activity.remindOn) {
				activity.remindOn = false;
			} else {
				activity.remindOn = true;
			}
			activity.updateRemindView();
		} else if (1414 == bResult) {
			activity.toast("不是群成员", bResult);
			activity.finish();
		} else if (1412 == bResult) {
			activity.toast("不是群成员", bResult);
			activity.finish();
		} else {
			activity.toast("设置失败", bResult);
		}
	}
}
