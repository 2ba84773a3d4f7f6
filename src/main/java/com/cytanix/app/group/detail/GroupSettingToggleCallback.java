/*
 * Handles the reply to an invite-setting change. On success it flips the state using the invite
 * switch's tag. Any failure shows a toast, and codes 1412 and 1414 also close the activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupSettingToggleCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	GroupSettingToggleCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (0 == bResult) {
			// The tag must hold a Long for this cast. A tag of 0 becomes 1, and any other value
			// becomes 0.
			if ((Long)activity.inviteSwitch.getTag() == 0) {
				activity.setInviteState(1l);
			} else {
				activity.setInviteState(0l);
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
			activity.toast("\u7fa4\u905b\u5d3d\u8bbe\u7f6e\u5931\u8d25", bResult);
		}
	}
}
