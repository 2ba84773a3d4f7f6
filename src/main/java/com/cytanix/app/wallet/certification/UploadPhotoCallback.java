/*
 * Wraps the reply to each photo upload. On success it passes the code and the map to the next
 * step's callback; on any failure it hides the loading indicator and shows a toast.
 */
package com.cytanix.app.wallet.certification;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class UploadPhotoCallback extends EngineCallback {

	final WalletCertificationActivity activity;
	final EngineCallback callback;

	UploadPhotoCallback(WalletCertificationActivity activity, EngineCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int error_code, CytanixMap cytanixMap) {
		// The loading indicator stays shown on success while the chain continues. Code 3072 gets
		// its own message and every other nonzero code gets a generic one.
		if (error_code == 0) {

			callback.callbackProcess(error_code, cytanixMap);

		} else if (error_code == 3072) {
			activity.hideLoading();
			activity.toast("支付系统暂时无法访问");
		} else {
			activity.hideLoading();
			activity.toast("上传证件照失败");
		}
	}

	@Override
	public void callbackFinish() {

	}
}
