/*
 * Wraps the caller's EngineCallback for the authentication-apply result. On code 0 with a non-null
 * map, it toasts the map's 5121 string and then forwards the result. Code 3072 and any other code
 * only show a fixed toast and are never forwarded.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**成功时提示返回的消息*/
final class AuthApplyCallback extends EngineCallback {

	AuthApplyCallback(EngineCallback callback) {
	    this.callback = callback;
	}

	final EngineCallback callback;

	@Override
	public void callbackProcess(int code,
			CytanixMap returnMap) {
		if (0 == code) {
			// On code 0 with a null map, nothing is shown and nothing is forwarded.
			if (null != returnMap) {
				String message = returnMap.getString(5121);
				ToastUtil.toast(message);
				if (null != callback) {
					callback.callbackProcess(code, returnMap);
				}
			}
		} else if (code == 3072) {
            ToastUtil.toast("支付系统暂时无法访问");
        } else {
			ToastUtil.toast("提交认证申请失败，请重新操作");
		}
	}

	
}
