/*
 * When this handler runs, it cancels the fragment's current seat if one is recorded. If no seat is
 * recorded, it shows an error toast asking the user to refresh.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class ClaimListener implements ResultHandler {
    final PoolActionFragment fragment;
    ClaimListener(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handle(CytanixMap data) {
        // PoolActionCallback stores seatId from key 3074, and a value of zero means no seat. Zero
        // is not sent to cancelPool.
        if (fragment.seatId != 0) {
            fragment.dataManager.cancelPool(fragment.poolCode, fragment.actionId, fragment.seatId);
        } else {
            ToastUtil.toast("数据有误，请刷新界面");
        }
    }
}
