/*
 * Reply handler for turning the forbid setting off: success sets forbidMode to 0 and refreshes the
 * switch icon and time view with time 0. Codes 1414 and 547 and any other failure only show a
 * toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForbidChatOffCallback extends EngineCallback {
	
	final GroupForbidChatActivity activity;
	
	ForbidChatOffCallback(GroupForbidChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			activity.forbidMode = 0L;
			activity.refreshSwitchIcon();	
			activity.updateForbidTimeView(0);
			return;
		}
		
		if (flag == 1414) {
			activity.toast("群不存在", flag);
			return;
		}
		
		if (flag == 547) {
			activity.toast("没有权限", flag);
			return;
		}
		
		activity.toast("设置失败", flag);
	}

}
