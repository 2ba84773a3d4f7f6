/*
 * Handles the reply to submitting the sign-in results: success sets result 2 and closes the
 * screen, failure shows a toast with the error code, and the dialog is dismissed either way.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignPublishCallback extends EngineCallback {
	
	final SignPublishClickListener listener;
	
	SignPublishCallback(SignPublishClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			listener.activity.setResult(2);
			listener.activity.finish();
		} else {
			listener.activity.toast("发布公告失败", errorCode);
		}
		
		listener.dialog.dismiss();
	}
}
