/*
 * Engine callback that writes the quantity from the response map into the activity's push text as
 * grams, or toasts the error code on failure.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntityInfoCallback extends EngineCallback {
	
	final FishNetEntityVisitorActivity activity;
	
	EntityInfoCallback(FishNetEntityVisitorActivity a) {
		activity = a;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			// A successful response with no map leaves the text unchanged.
			if (param != null) {
				int quantity = (int) param.getLong(696);
				activity.pushTv.setText(quantity + "g");
			}
		} else {
			activity.toast("获取鱼网信息失败", errorCode);
		}
	}

}
