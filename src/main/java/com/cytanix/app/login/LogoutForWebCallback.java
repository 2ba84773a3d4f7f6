/*
 * Handles the reply to a web logout from LoginForWebActivity. On success it toasts, clears status
 * and finishes; otherwise it toasts a failure and leaves status as it is.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LogoutForWebCallback extends EngineCallback {
	
	final LoginForWebActivity activity;
	
	LogoutForWebCallback(LoginForWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			activity.toast("退出成功");
			activity.status = false;

			activity.finish();
		} else {
			activity.toast("退出失败");
		}
	}

}
