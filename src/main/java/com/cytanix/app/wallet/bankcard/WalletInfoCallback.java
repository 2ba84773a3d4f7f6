/*
 * Screens the wallet-info response for the caller's callback. Codes 0 and 65637 forward a non-null
 * map, and a null map toasts the generic failure instead. Codes 3072, 3076 and 3075 each toast
 * their own message, and any other code toasts the generic failure. With a null wrapped callback,
 * a successful result is silently dropped.
 */
package com.cytanix.app.wallet.bankcard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

final class WalletInfoCallback extends EngineCallback {

    WalletInfoCallback(EngineCallback callback) {
        this.callback = callback;
    }

    final EngineCallback callback;

    @Override
    public void callbackProcess(int code, CytanixMap returnMap) {
        if (code == 0 || code == 65637) {
            if (returnMap == null) {
                ToastUtil.toast("获取钱包信息失败");
            } else {
                if (callback != null) {
                    callback.callbackProcess(code, returnMap);
                }
            }
        } else if(code == 3072) {
            ToastUtil.toast("支付系统暂时无法访问");
        } else if(code == 3076){
            ToastUtil.toast("访问账户数据异常");
        } else if(code == 3075){
            ToastUtil.toast("非手机号注册的账户不支持支付功能");
        } else {
            ToastUtil.toast("获取钱包信息失败");
        }
    }

}
