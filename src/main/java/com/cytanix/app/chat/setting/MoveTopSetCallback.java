/*
 * Handles the reply to a pin toggle: on success it flips the local moveTop flag and redraws the
 * row, since the toggle request sends the same value either way; on failure it toasts the code and
 * leaves the flag.
 */
package com.cytanix.app.chat.setting;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MoveTopSetCallback extends EngineCallback{
	
	final PersonChatSetActivity activity;
	
	MoveTopSetCallback(PersonChatSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0) {//设置是否消息置顶的状态成功
			activity.toast("设置成功");
			if(activity.moveTop) {//现在是消息置顶状态
				activity.moveTop = false;//把状态切换为不置顶
			} else {//可以设置为置顶
				activity.moveTop = true;//把状态切换为置顶状态
			}
			activity.refreshMoveTopUi();
		} else {
			activity.toast("设置失败", code);
		}
	}
}
