/*
 * Handles the reply to a location send: code 0 closes the activity, and any other code shows a
 * failure toast that includes that code.
 */
package com.cytanix.app.circle.circlework.location;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendLocationCallback extends EngineCallback {
	final CircleWorkLocationActivity activity;

	SendLocationCallback(CircleWorkLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int position, CytanixMap result) {
		switch (position) {
		case 0:
			activity.finish();
			break;
		default:
			activity.toast("发送定位失败", position);
			break;
		}
	}
	
}
