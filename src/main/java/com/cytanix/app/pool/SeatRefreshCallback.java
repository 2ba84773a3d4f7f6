/*
 * Completes the request started by SeatLoadListener. It reloads the fragment's list through the
 * parent listener's fragment, whatever the reply contains.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class SeatRefreshCallback implements ResultCallback<CytanixMap> {
    final SeatLoadListener parent;
    SeatRefreshCallback(SeatLoadListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        parent.fragment.loadFishList();
    }
}
