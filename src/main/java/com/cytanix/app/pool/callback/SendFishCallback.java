/*
 * Handles the reply to sending a fish to a rod by showing a toast for each result code. Only on
 * success does it notify the optional listener with fixed codes.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendFishCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;
    
    SendFishCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
            ToastUtil.toast("送鱼成功");
            if (listener != null) {
                listener.onResult(1114115
                        , 45, what, out);
            }
        } else if (what == 522
        		|| what == 555) {
            ToastUtil.toast("活动已结束");
        } else if (what == 1701) {
            ToastUtil.toast("该鱼竿已经上钩");
        } else if (what == 523) {
            ToastUtil.toast("该鱼竿已起竿");
        } else {
            ToastUtil.toast("送鱼失败", what);
        }
    }
}
