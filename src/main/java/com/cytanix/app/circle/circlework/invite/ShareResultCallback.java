/*
 * Toasts a share success with the code for a zero result, and a plain share failure for any other
 * code.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareResultCallback extends EngineCallback {
	
	final CircleWorkShareSelectModel model;

	ShareResultCallback(CircleWorkShareSelectModel model) {
		this.model = model;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			ToastUtil.toast("分享成功", resultCode);
		} else {
			ToastUtil.toast("分享失败");
		}
	}
}
