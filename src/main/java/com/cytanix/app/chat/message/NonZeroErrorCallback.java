/*
 * Engine callback that stays silent on code 0 and toasts any other code with no message text of
 * its own, leaving the shown text to ToastUtil.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NonZeroErrorCallback extends EngineCallback {

    final MessageSender owner;

    NonZeroErrorCallback(MessageSender owner) {
        this.owner = owner;
    }

    @Override
    public void callbackProcess(int code, CytanixMap results) {
        if (code != 0) {
            ToastUtil.toast(null, code);
        }
    }
}
