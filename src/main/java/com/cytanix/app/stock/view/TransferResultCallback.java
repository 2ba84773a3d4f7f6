/*
 * Handles a forward reply for the select model in the same way. Success toasts and finishes the
 * model's activity; any other status is toasted with its status word, and the screen stays open.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TransferResultCallback extends EngineCallback {
	
	final StockEntityDetailSelectModel model;

	TransferResultCallback(StockEntityDetailSelectModel model) {
		this.model = model;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		switch(statuCode) {
		case 0 : 
			ToastUtil.toast("转发成功");
			model.mActivity.finish();
			break;
		default: 
			ToastUtil.toast("statusWord = ", statuCode);
		}
	}

}
