/*
 * Reply handler for turning the forbid setting on: success sets forbidMode to 1, refreshes the
 * switch icon and passes 0 to the time view. Failures only toast, with separate messages for 1414
 * and 547.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForbidChatOnCallback extends EngineCallback {
	
	final GroupForbidChatActivity activity;
	
	ForbidChatOnCallback(GroupForbidChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			activity.forbidMode = 1L;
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
