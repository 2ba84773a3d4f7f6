package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Reports the result of GuestApi.confirmDeal: on code 0 it runs the optional DoneListener and then
 * toasts success.
 */
class ActionCallback extends EngineCallback {

	final GuestApi api;
	final DoneListener listener;
	
	ActionCallback(GuestApi api, DoneListener listener) {
		this.api = api;
		this.listener = listener;
	}
	
	@Override
	public void callbackProcess(int apiCode, CytanixMap context) {
		if (apiCode == 0) {
			if (listener != null) {
				listener.onSuccess();
			}
			ToastUtil.toast("操作成功");
		}else if (apiCode == 542) {
			ToastUtil.toast("鱼数不够");
		}
	}

}
