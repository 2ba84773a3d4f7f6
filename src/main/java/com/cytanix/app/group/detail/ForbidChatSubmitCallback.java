/*
 * Reply handler for the mode-1 request from ForbidChatItemClickListener, reaching the activity
 * through that listener. Success stores mode 1 and refreshes the switch icon and time view. Codes
 * 1414, 547 and any other code only show a toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForbidChatSubmitCallback extends EngineCallback {
	
	final ForbidChatItemClickListener clickListener;
	
	ForbidChatSubmitCallback(ForbidChatItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			clickListener.activity.forbidMode = 1L;
			clickListener.activity.refreshSwitchIcon();	
			clickListener.activity.updateForbidTimeView(0);
			return;
		}
		
		if (flag == 1414) {
			clickListener.activity.toast("群不存在", flag);
			return;
		}
		
		if (flag == 547) {
			clickListener.activity.toast("没有权限", flag);
			return;
		}
		
		clickListener.activity.toast("设置失败", flag);
	}
}
