/*
 * Chooses the next step from a reply's state. A state of 1 shows the loading window and starts the
 * fragment's timer. Any other state reloads the fragment's list instead.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class LoadingCallback implements ResultCallback<CytanixMap> {
    final PoolActionFragment fragment;
    LoadingCallback(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        // Only state 1 goes to the timer path. Code and data are not consulted.
        if (state == 1) {
            LoadingWindow.getInstance().showLoading(2);
            fragment.startTimer();
        } else {
            fragment.loadFishList();
        }
    }
}
