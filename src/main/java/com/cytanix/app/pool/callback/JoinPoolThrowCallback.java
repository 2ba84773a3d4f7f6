/*
 * Engine callback for throwing fish into a pool. Result 0 toasts success and forwards the reply to
 * the listener as request 1114117, sub code 43. The known failure codes 555, 537, 542 and 532 each
 * get their own toast. Any other code gets a generic toast that includes the code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinPoolThrowCallback extends EngineCallback {

    final PoolController manager;
    final ResultCallback listener;
    
    JoinPoolThrowCallback(PoolController manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * Uses the same codes and result ids as AddFishCallback, with throw messages instead. The
     * listener is not null-checked.
     */
    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
        	ToastUtil.toast("投放成功");
            listener.onResult(1114117
                    , 43, what, out);
        } else if (what == 555) {
            ToastUtil.toast("活动已经结束");
        } else if (what == 537) {
            ToastUtil.toast("投放数据错误");
        } else if (what == 542) {
            ToastUtil.toast("鱼数不够");
        } else if (what == 532) {
            ToastUtil.toast("场次错误");
        } else {
            ToastUtil.toast("投放失败", what);
        }
    }
}
