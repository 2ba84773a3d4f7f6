/*
 * Handles the engine's reply to a greeting sent from GreetDialog by showing a toast chosen by the
 * result code.
 */
package com.cytanix.app.guest.detail;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GreetCallback extends EngineCallback {
	
	final GreetDialog owner;
	GreetCallback(GreetDialog owner) { this.owner = owner; }

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		// Codes 532, 533 and 542 each get their own failure toast and 0 gets the success toast;
		// any other code shows nothing.
		if (code == 532) {
			ToastUtil.toast("\u6253\u62db\u547c\u987e\u5ba2\u6570\u636e\u9519\u8bef");
		} else if (code == 533) {
			ToastUtil.toast("\u987e\u5ba2\u8bbe\u7f6e\u4e3a\u7981\u6b62\u6253\u62db\u547c");
		} else if (code == 542) {
			ToastUtil.toast("\u5546\u5bb6\u8d26\u6237\u9c7c\u4e0d\u591f");
		} else if (code == 0) {
			ToastUtil.toast("\u6253\u62db\u547c\u6210\u529f");
		}
	}

}
