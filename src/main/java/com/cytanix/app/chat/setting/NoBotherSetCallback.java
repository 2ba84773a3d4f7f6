/*
 * Handles the reply to a do-not-disturb change: on success it flips noBother, saves the matching
 * remind setting (1 on, 0 off) for the contact and refreshes the row. Code 1536 is taken to mean
 * the contact is not a friend, so the screen closes with RESULT_OK; other codes only toast a
 * failure.
 */
package com.cytanix.app.chat.setting;

import android.app.Activity;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NoBotherSetCallback extends EngineCallback{
	
	final PersonChatSetActivity activity;
	
	NoBotherSetCallback(PersonChatSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0) {//设置是否免打扰的状态成功
			activity.toast("设置成功");
			// Flipping the current flag gives the value toggleNoBother sent, which was its
			// opposite.
			if(activity.noBother) {//现在是免打扰状态
				activity.noBother = false;
				BaseApp.getInfoLoader().setRemindConfig(activity.contactCode, 0);//联系人免打扰设置 (无)
			} else {//可以设置为免打扰状态
				activity.noBother = true;
				BaseApp.getInfoLoader().setRemindConfig(activity.contactCode, 1);//联系人免打扰设置 (有)
			}
			activity.refreshNoBotherUi();
		} else if(code == 1536) {//不是好友
			activity.toast("不是好友", code);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.toast("设置失败", code);
		}
	}
}
