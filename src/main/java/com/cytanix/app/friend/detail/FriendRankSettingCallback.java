/*
 * Handles the reply to the friend rank setting. Success marks the edit-cycle activity's result OK
 * without finishing it, and failure toasts a message together with the code.
 */
package com.cytanix.app.friend.detail;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FriendRankSettingCallback extends EngineCallback {

	final FriendEditCycleActivity activity;
	
	FriendRankSettingCallback(FriendEditCycleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0) {
			activity.setResult(Activity.RESULT_OK);
		} else {
			activity.toast("好友鱼榜设置失败", result);
		}
	}

}
