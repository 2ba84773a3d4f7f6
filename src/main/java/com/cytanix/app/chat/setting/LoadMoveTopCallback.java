/*
 * Reads the conversation's pinned state from a load reply: a positive value under key 656 sets
 * moveTop, zero or less clears it, then the pin row is refreshed. A failed or empty reply changes
 * nothing.
 */
package com.cytanix.app.chat.setting;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadMoveTopCallback extends EngineCallback{
	
	final PersonChatSetActivity activity;
	
	LoadMoveTopCallback(PersonChatSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0 && result != null) {//获取实体信息成功
			long createTime = result.getLong(656);
			if(createTime > 0) {//表示是消息置顶的状态
				activity.moveTop = true;
			}else{
				activity.moveTop = false;
			}
			activity.refreshMoveTopUi();
		}
	}
}
