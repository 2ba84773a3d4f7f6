/*
 * Handles the reply to leaving a seat. Success is reported only through the optional listener with
 * fixed codes and no toast, while a failure shows a toast with the code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LeaveSeatCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;

    LeaveSeatCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
        	if (listener != null) {
        		listener.onResult(1114114, 
            			15, what, out);
            }
        } else {
            ToastUtil.toast("离开座位失败", what);
        }
    }
}
