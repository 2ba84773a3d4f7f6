/*
 * Handles the reply to a load request. On code 0 with a result, it copies key 662 into typeCode.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadCallback extends EngineCallback {

	final TaskPublishActivity activity;
	
	LoadCallback(TaskPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0 && result != null) {
			activity.typeCode = result.getLong(662);
		}
		// initViews also runs on failure or a null result, and typeCode then keeps its earlier
		// value.
		activity.initViews();
	}

}
