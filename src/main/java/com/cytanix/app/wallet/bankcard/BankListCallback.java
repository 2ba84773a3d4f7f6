/*
 * Screens the bank card list result for the caller's callback. Only code 0 is forwarded, with the
 * map passed on unchanged even when it is null. Code 3072 and every other code just show a toast.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**获取银行卡列表结果*/
final class BankListCallback extends EngineCallback {

	BankListCallback(EngineCallback callback) {
	    this.callback = callback;
	}

	final EngineCallback callback;

	@Override
	public void callbackProcess(int code, CytanixMap returnMap) {
		if (0 == code) {
			if (null != callback) {
                callback.callbackProcess(code, returnMap);
            }
		} else if (code == 3072) {
            ToastUtil.toast("支付系统暂时无法访问");
        } else {
			ToastUtil.toast("取银行卡列表失败");
		}
	}
}
