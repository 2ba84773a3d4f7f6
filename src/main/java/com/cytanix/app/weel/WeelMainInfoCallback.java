/*
 * Treats result codes 0 and 65637 alike as success and hands the sub-map under key 651 to
 * WeelMainActivity.showInfo. Any other code, or a null reply, leaves the screen unchanged.
 */
package com.cytanix.app.weel;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelMainInfoCallback extends EngineCallback {

	final WeelMainActivity activity;

	WeelMainInfoCallback(WeelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null) {
				CytanixMap amData = data.getCytanixMap(651);
				activity.showInfo(amData);
			}
		}
	}
}
