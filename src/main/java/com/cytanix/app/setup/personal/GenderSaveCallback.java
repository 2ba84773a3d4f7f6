/*
 * Applies a gender only after the engine accepts it: on result code 0 it toasts success and passes
 * the captured value to setSex. Failures change nothing on screen.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GenderSaveCallback extends EngineCallback {
	
	final SetupPersonActivity activity;
	final int gender;

	GenderSaveCallback(SetupPersonActivity activity, int gender) {
		this.activity = activity;
		this.gender = gender;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.activity.toast("设置性别成功");
			
			this.activity.setSex(this.gender);
		}
	}

}
