/*
 * Handles the engine's reply to an add-fish request by turning the result code into a toast
 * message. On success (code 0), it also forwards the reply map to the listener with fixed codes.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AddFishCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;
    
    AddFishCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        // Zero is the only success code. Every other value ends in a toast, and unknown codes are
        // shown together with the code itself.
        if (what == 0) {
            ToastUtil.toast("加鱼成功");
            listener.onResult(1114117
                    , 43, what, out);
        } else if (what == 555) {
            ToastUtil.toast("活动已经结束");
        } else if (what == 537) {
            ToastUtil.toast("加鱼数据错误");
        } else if (what == 542) {
            ToastUtil.toast("鱼数不够");
        } else if (what == 532) {
            ToastUtil.toast("场次错误");
        } else {
            ToastUtil.toast("加鱼失败", what);
        }
    }
}
