/*
 * On status 0, shows a success toast and asks the app to sync; whatever the status, it then clears
 * app.locating.
 */
package com.cytanix.app;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BrushCallback extends LogicCallback {

	final CytanixApp app;

	BrushCallback(CytanixApp app) {
		this.app = app;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		if (0 == status) {
			ToastUtil.toast("刷一刷成功");
			app.sendSyncRequest();
		}


		app.locating = false;
	}
}
