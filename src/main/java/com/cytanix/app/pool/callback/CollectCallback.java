/*
 * Handles the reply to a collect request. On success it notifies the optional listener first and
 * then shows a success toast; failures only show a toast with the code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CollectCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;
    
    CollectCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
        	// With a null listener, the success toast is the only visible result.
        	if (listener != null) {
        		listener.onResult(1114116, 41, what, out);
            }
            ToastUtil.toast("收藏成功");
        } else {
            ToastUtil.toast("收藏失败", what);
        }
    }
}
