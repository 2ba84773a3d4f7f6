/*
 * Handles the reply to the detail page's QR token request: a nonzero token opens the popup, a zero
 * token does nothing, and a failure toasts the state code.
 */
package com.cytanix.app.weel.silver;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取silver二维码token
 */
class DetailTokenCallback extends EngineCallback {

	private final WeelSilverDetailActivity activity;

	DetailTokenCallback(WeelSilverDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int stateCode, CytanixMap data) {
		if (stateCode == 0 && data != null) {
			// Narrowed to int, so only the low 32 bits reach the popup.
			int token = (int) data.getLong(713);
			if (token != 0) {
				activity.showPopup(token);
			}
		} else {
			activity.toast("获取用户token失败", stateCode);
		}
	}
}
