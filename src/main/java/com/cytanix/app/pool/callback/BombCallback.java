/*
 * Handles the reply to placing a bomb. It only shows a toast chosen by the result code and reports
 * nothing back to a listener.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BombCallback extends EngineCallback {

    final PoolController manager;
    
    BombCallback(PoolController manager) {
        this.manager = manager;;
    }

    @Override
    public void callbackProcess(int what, CytanixMap data) {
        if (what == 0) {
            ToastUtil.toast("挂炸弹成功");
        } else if (what == 542) {
            ToastUtil.toast("鱼数不够");
        } else if (what == 571) {
            ToastUtil.toast("您没有炸弹了");
        } else {
            // Codes other than 0, 542 and 571 reach this branch, and the raw code is passed to the
            // toast so it can be seen.
            ToastUtil.toast("挂炸弹失败", what);
        }
    }
}
