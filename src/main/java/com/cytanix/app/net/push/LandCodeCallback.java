/*
 * On code 0 it stores the land code under key 338 into the activity's shared pushData. Any other
 * code shows a toast with that code, and null content changes nothing.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 取landCode
 *
 */
class LandCodeCallback extends EngineCallback {

    final FishNetPushBaseActivity activity;
    
	LandCodeCallback(FishNetPushBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (code == 0) {
			if (content != null) {
				activity.pushData.landCode = content.getLong(338);
			}
		} else {
			activity.toast("landCode获取失败", code);
		}
	}
	
}
