/*
 * Wraps the SMS code request callback: code 0 forwards to a non-null wrapped callback, and any
 * other code shows a toast instead.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**获取短信验证码回调函数
 */
final class SmsCodeCallback extends EngineCallback {

    final EngineCallback callback;

    SmsCodeCallback(EngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callbackProcess(int code, CytanixMap resp) {
        if (code == 0) {
            if (null != callback)
                callback.callbackProcess(code, resp);
        } else if (code == 3072) {
            ToastUtil.toast("支付系统无法访问,请稍后再操作");
        } else {
            ToastUtil.toast("获取短信验证码失败,请稍后再操作");
        }
    }
}
