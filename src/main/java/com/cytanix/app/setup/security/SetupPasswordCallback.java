/*
 * Handles the password-change reply: result 0 closes the screen, 537 shows a toast, and any other
 * code does nothing, leaving the form open for another try.
 */
package com.cytanix.app.setup.security;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetupPasswordCallback extends EngineCallback {
	
	final SetupPasswordActivity activity;

	SetupPasswordCallback(SetupPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int nResultCode, CytanixMap param) {
		if(nResultCode == 0){
			activity.finish();
		}else if (nResultCode == 537) {
			activity.toast("新密码与原密码一致，请重新输入");
		}
	}
	
}
