/*
 * Handles the reply to a forward request made for the select model. Status 0 toasts success and
 * finishes the model's activity; any other status toasts the status word and keeps the screen
 * open.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TransferFinishCallback extends EngineCallback {
	
	final StockEntityDetailSelectModel model;

	TransferFinishCallback(StockEntityDetailSelectModel model) {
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
