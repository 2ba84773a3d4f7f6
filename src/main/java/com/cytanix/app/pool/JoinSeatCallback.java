/*
 * Reacts to the join request's reply by reloading the fragment's list. It does this for every
 * outcome, since code, state and data are ignored.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class JoinSeatCallback implements ResultCallback<CytanixMap> {
    final JoinSeatClickListener parent;
    JoinSeatCallback(JoinSeatClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        parent.fragment.loadFishList();
    }
}
