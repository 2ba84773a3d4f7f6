/*
 * Handles the reply to adding bait by showing a toast picked from the result code. No listener is
 * involved, so callers learn the outcome only through the toast.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FeedFishCallback extends EngineCallback {

    final PoolController manager;
    
    FeedFishCallback(PoolController manager) {
        this.manager = manager;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
            ToastUtil.toast("加鱼饵成功");
        } else if (what == 1699) {
            ToastUtil.toast("今天次数已用完");
        } else if (what == 543) {
            ToastUtil.toast("您没有鱼饵了");
        } else {
            ToastUtil.toast("加鱼饵失败", what);
        }
    }
}
