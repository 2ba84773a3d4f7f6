/*
 * On result code 0 it toasts success, returns the signature captured at submit time as the
 * "signature" extra with RESULT_OK, and finishes. Other codes leave the screen open without a
 * message.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetupSignatureCallback extends EngineCallback {

	final SetupSignatureActivity activity;
	final String signature;

	SetupSignatureCallback(SetupSignatureActivity activity, String signature) {
		this.activity = activity;
		this.signature = signature;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.activity.toast("设置签名成功");

			Intent intent = new Intent();
			intent.putExtra("signature", this.signature);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}

}
