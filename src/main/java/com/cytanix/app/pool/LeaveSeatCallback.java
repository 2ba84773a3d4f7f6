/*
 * Reacts to the leave request's reply by showing a success toast and reloading the fragment's
 * list. Both happen whatever code or state comes back.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class LeaveSeatCallback implements ResultCallback<CytanixMap> {
    final LeaveSeatClickListener parent;
    LeaveSeatCallback(LeaveSeatClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        ToastUtil.toast("离开座位成功");
        parent.fragment.loadFishList();
    }
}
