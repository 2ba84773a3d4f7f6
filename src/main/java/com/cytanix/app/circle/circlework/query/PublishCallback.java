/*
 * Handles the reply to publishing the ranking: success sets result 2 and closes the rank screen,
 * and failure shows a toast.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishCallback extends EngineCallback {
	
	final PublishClickListener listener;
	
	PublishCallback(PublishClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		switch (errorCode) {
		case 0:
			listener.activity.setResult(2);
			listener.activity.finish();
			break;

		default:
			ToastUtil.toast("发布公告失败");
		}
		
		// The dialog is dismissed on both outcomes.
		listener.dialog.dismiss();
	}
}
