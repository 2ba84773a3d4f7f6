/*
 * Handles an engine reply. On success with data, it stores the account codes in the application,
 * opens the guide screen and finishes the login activity. Success without data and other codes
 * show a toast, and code 1025 shows a dialog.
 */
package com.cytanix.app.login;

import android.content.Intent;

import com.cytanix.app.friend.FriendHelper;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoginEngineCallback extends EngineCallback {
	final LoginActivity activity;
	
	LoginEngineCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int operCode, CytanixMap values) {
		if (operCode == 0) {
			if (values == null) {
				activity.toast("", operCode);
			} else {
				activity.mApplication.setAccountCode(values.getLong(48), values.getList_Long(52), 
						values.getLong(660), values.getLong(-31232));
				
				Intent intent = new Intent(activity,FriendHelper.getGuideTargetClass());
				intent.putExtra("FirstLoginFlag", values.getLong(696));
				activity.startActivity(intent);
				activity.finish();
			}
		} else if (operCode == 1025) {
			// A type-0 MessageDialog shows itself in its constructor, so no show() call is needed
			// here.
			MessageDialog dialog = new MessageDialog(activity, 0);
			dialog.setMessage("此设备已注册并绑定过示例账号,请使用正式账号登录!");
		} else {
			activity.toast("", operCode);
		}
	}
}
