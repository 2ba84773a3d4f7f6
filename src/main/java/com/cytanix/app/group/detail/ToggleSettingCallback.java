/*
 * Reply handler for the chat-stick toggle: success flips activity.chatStick and refreshes its
 * view, so the flag changes only after the server accepts. Codes 1414 and 1412 close the activity;
 * other failures only toast.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ToggleSettingCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;
	
	ToggleSettingCallback(GroupDetailTaskActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			activity.toast("设置成功");
			if(activity.chatStick){
				activity.chatStick = false;
			}else{
				activity.chatStick = true;
			}
			activity.refreshChatStick();
			return;
		}
		
		if (flag == 1414) {
			activity.toast("不是群成员", flag);
			
			activity.finish();
			return;
		}
		
		if (flag == 1412) {
			activity.toast("不是群成员", flag);

			activity.finish();
			return;
		}
		
		activity.toast("设置失败", flag);
	}
	
	
}
