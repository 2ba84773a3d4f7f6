/*
 * Toasts the result code when an invite sent from InviteDialog fails; a zero code shows nothing.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteCallback extends EngineCallback {
	
	final InviteDialog dialog;

	InviteCallback(InviteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode != 0) {
			ToastUtil.toast(null, resultCode);
		}
	}
}
