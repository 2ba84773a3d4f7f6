/*
 * Handles the reply to sending a flag, and it only shows a toast chosen from the result code.
 * Success reports nothing to any listener.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendFlagCallback extends EngineCallback {

    final PoolController manager;
    
    SendFlagCallback(PoolController manager) {
        this.manager = manager;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
            ToastUtil.toast("送军旗成功");
        } else if (what == 522) {
            ToastUtil.toast("活动已结束");
        } else if (what == 573) {
            ToastUtil.toast("活动已开始不能送军旗");
        } else if (what == 527) {
            ToastUtil.toast("已送过军旗了");
        } else if (what == 542) {
            ToastUtil.toast("您没有军旗了");
        } else {
            ToastUtil.toast("军旗失败", what);
        }
    }
}
