/*
 * Reloads the fragment's list whenever a reply arrives, ignoring the code, state and data it
 * carries.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class ReloadCallback implements ResultCallback<CytanixMap> {
    final PoolActionFragment fragment;
    ReloadCallback(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        fragment.loadFishList();
    }
}
