/*
 * Marks the current user as a member when the request returns code 0 with a map. Other results
 * leave isMember as it was; nothing here sets it back to false.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ReadFlagCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;

	ReadFlagCallback(CircleWorkEntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		if (code == 0) {
			if (param != null) {
				activity.isMember = true;
			}
		}
	}
}
