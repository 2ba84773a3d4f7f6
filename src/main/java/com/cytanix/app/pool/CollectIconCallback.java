/*
 * Reacts to a finished request by switching the fragment's collect icon to its collected image and
 * marking the host activity as collected. The result code, state and data are ignored. The
 * activity cast requires the fragment to be hosted by PoolMainActivity.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

class CollectIconCallback implements ResultCallback<CytanixMap> {
    final PoolActionFragment fragment;
    CollectIconCallback(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(int code, int state, int extra, CytanixMap data) {
        fragment.collectView.setImageResource(R.drawable.ic_pool_collect);
        ((PoolMainActivity) fragment.activity).setCollected(true);
    }
}
