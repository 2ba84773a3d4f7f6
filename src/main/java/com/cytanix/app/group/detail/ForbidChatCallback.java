/*
 * Handles the engine reply to a chat-forbid request. Code 0 sets forbid mode 2 on the activity,
 * then redraws the switch icon and the forbid time for groupId; codes 1414, 547 and any other
 * failure only show a toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForbidChatCallback extends EngineCallback {

	final GroupForbidChatActivity activity;
	final long groupId;
	
	ForbidChatCallback(GroupForbidChatActivity activity, long groupId) {
		this.activity = activity;
		this.groupId = groupId;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap result) {
		if (errorCode == 0) {
			activity.forbidMode = 2;
			activity.refreshSwitchIcon();
			activity.updateForbidTimeView(groupId);
		} else if (errorCode == 1414) {
			activity.toast("群不存在", errorCode);
		} else if (errorCode == 547) {
			activity.toast("没有权限", errorCode);
		} else {
			activity.toast("设置失败", errorCode);
		}
	}

}
