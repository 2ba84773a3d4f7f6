/*
 * Handles the reply to GiftDialog.submitWareFeed: on result 0 it shows a toast and notifies the
 * result listener with null; any other result is ignored.
 */
package com.cytanix.app.gift.util;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 修改菜苗信息回调 */
class UpdateCallback extends EngineCallback {

	final GiftDialog dialog; 
	
	UpdateCallback(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap map) {
		if (result == 0) {
			ToastUtil.toast("\u9c7c\u5d3d\u66f4\u65b0\u6210\u529f");
			dialog.resultListener.onResult(null);
		}
	}
	
}
