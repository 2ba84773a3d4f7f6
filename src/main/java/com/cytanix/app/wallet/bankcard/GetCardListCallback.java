/*
 * Wraps the card-list request callback: code 0 forwards the response, and any other code shows a
 * toast without calling through.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**获取银行卡列表回调函数
 */
final class GetCardListCallback extends EngineCallback {

    final EngineCallback callback;

    GetCardListCallback(EngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callbackProcess(int code, CytanixMap resp) {
        if (code == 0) {
            // Requires a non-null callback, because it is invoked directly on success.
            callback.callbackProcess(code, resp);
        } else if (code == 3072) {
            ToastUtil.toast("支付系统无法访问");
        } else {
            ToastUtil.toast("获取列表失败");
        }
    }
}
