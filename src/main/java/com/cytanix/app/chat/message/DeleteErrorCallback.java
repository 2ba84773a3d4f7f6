/*
 * Engine callback that toasts every result code, zero included, with no message text of its own,
 * leaving the shown text to ToastUtil.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteErrorCallback extends EngineCallback {

    final MessageSender owner;

    DeleteErrorCallback(MessageSender owner) {
        this.owner = owner;
    }

    @Override
    public void callbackProcess(int code, CytanixMap results) {
        ToastUtil.toast(null, code);
    }
}
