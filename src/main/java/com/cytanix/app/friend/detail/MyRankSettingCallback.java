/*
 * Handles the reply to setting the user's own rank. Success only sets RESULT_OK on the edit-cycle
 * activity without finishing it, and failure toasts a message with the code.
 */
package com.cytanix.app.friend.detail;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MyRankSettingCallback extends EngineCallback {

	final FriendEditCycleActivity activity;
	
	MyRankSettingCallback(FriendEditCycleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0) {
			activity.setResult(Activity.RESULT_OK);
		} else {
			activity.toast("我的鱼榜设置失败", result);
		}
	}

}
