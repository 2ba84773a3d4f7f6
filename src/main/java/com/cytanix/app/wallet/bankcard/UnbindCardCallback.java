/*
 * Wraps the card-unbind callback: code 0 forwards to a non-null wrapped callback, and any other
 * code only shows a toast.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**解绑银行卡回调函数
 */
final class UnbindCardCallback extends EngineCallback {

    final EngineCallback callback;

    UnbindCardCallback(EngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callbackProcess(int code, CytanixMap resp) {
        if (code == 0) {
            if (null != callback)
                callback.callbackProcess(code, resp);
        } else if (code == 3072) {
            ToastUtil.toast("支付系统暂时无法访问");
        } else {
            ToastUtil.toast("银行卡解绑失败");
        }
    }
}
