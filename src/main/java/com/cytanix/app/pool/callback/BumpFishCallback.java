/*
 * Handles the reply to a fish-catching request. On success with a reply map, it reads two values
 * from the map, asks the controller to open a pool dialog with them, and then notifies the
 * listener.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BumpFishCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;

    BumpFishCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
        	if (out != null) {
        		int poolIcon = (int) out.getLong(786);
        		int laddic = (int) out.getLong(698);
        		// The dialog opens before the listener is told, and no result handler is attached
        		// to it.
        		manager.openPoolDialog(10, poolIcon, laddic, (ResultHandler) null);
        		if (listener != null) {
            		listener.onResult(1114115,
            				16, what, out);
                }
        	} else {
        		// A successful reply with no map means the fish was already taken. The listener
        		// still gets the same codes as in the branch above, but with a null map.
        		ToastUtil.toast("已经被捞了");
        		if (listener != null) {
            		listener.onResult(1114115,
            				16, what, out);
                }
        	}
        } else {
            ToastUtil.toast("捞鱼失败", what);
        }
    }
}
