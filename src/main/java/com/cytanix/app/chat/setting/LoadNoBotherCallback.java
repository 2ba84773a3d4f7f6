/*
 * Applies a friend lookup reply: from the nested map under key 1536 it reads the remind state,
 * sets noBother only when that is 1, refreshes the row, and stores the state in the info loader
 * for the contact. A failed reply or a missing nested map leaves everything unchanged.
 */
package com.cytanix.app.chat.setting;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadNoBotherCallback extends EngineCallback{
	
	final PersonChatSetActivity activity;
	
	LoadNoBotherCallback(PersonChatSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0 && result != null){//获取好友信息成功
			CytanixMap map = result.getCytanixMap(1536);
			if(map != null) {
				long remindState = map.getLong(645);//免打扰状态
				if(remindState == 1) {//现在是免打扰的状态
					activity.noBother = true;
				} else {//现在是非免打扰状态
					activity.noBother = false;
				}
				activity.refreshNoBotherUi();
				BaseApp.getInfoLoader().setRemindConfig(activity.contactCode, (int)remindState);//联系人免打扰设置
			}
		}
	}
}
