/*
 * Wraps an EngineCallback for card binding: only code 0 reaches the wrapped callback, and any
 * other code shows a toast.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

final class BindCardCallback extends EngineCallback {
	
	final EngineCallback callback;
	
	BindCardCallback(EngineCallback callback) {
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int code, CytanixMap resp) {
		// A null wrapped callback turns success into a no-op.
		if (code == 0) {
			if (null != callback) callback.callbackProcess(code, resp);
		} else if (code == 3072) {
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			ToastUtil.toast("银行卡绑定失败");
		}
	}
}
