/*
 * Handles the reply to a free-entry change. On success it reads the shown state from the switch's
 * Integer tag and sets the opposite state. Any failure shows a toast, and codes 1412 and 1414 also
 * close the activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FreeEntrySettingCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	FreeEntrySettingCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (0 == bResult) {
			// A tag of 1 switches to 0, and any other tag value switches to 1.
			if (1 == (Integer)activity.freeEntrySwitch.getTag()) {
				activity.setFreeEntryState(0l);
			} else {
				activity.setFreeEntryState(1l);
			}
		} else if (1414 == bResult) {
			activity.toast("不是群成员", bResult);
			activity.finish();
		} else if (1412 == bResult) {
			activity.toast("不是群成员", bResult);
			activity.finish();
		} else if (547 == bResult) {
			activity.toast("没有权限", bResult);
		} else {
			activity.toast("自由进入设置失败", bResult);
		}
	}
}
