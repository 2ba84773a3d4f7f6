/*
 * Handles the land lookup started by PushDialog.submit: on success it stores the land code and
 * asks for the harvest status.
 */
package com.cytanix.app.net.dialog;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LandCodeCallback extends EngineCallback {
	
	final PushDialog dialog;
	
	LandCodeCallback(PushDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		if (resultCode == 0) {
			// A success with a null map ends the chain with no message, so nothing is pushed.
			if (resultMap != null) {
				dialog.pushEntity.landCode = resultMap.getLong(338);
				
				dialog.pushService.fetchHarvestResult(dialog.activity.mApplication.getAccountCode(), new HarvestResultHandler(this));
			}
		} else {
			// Any non-zero code shows a toast with that code.
			ToastUtil.toast("landCode获取失败", resultCode);
		}
	}
	
}
