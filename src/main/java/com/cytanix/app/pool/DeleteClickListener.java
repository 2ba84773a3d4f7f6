/*
 * Handles a tap on a row's delete area. It sends the entry's id through the adapter's controller,
 * and DeleteCollectCallback removes this same entry from the adapter when the reply succeeds.
 */
package com.cytanix.app.pool;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteClickListener implements View.OnClickListener {
    final PoolCollectAdapter adapter;
    final long id;
    /**
     * This is the exact list entry bound to the row, so the callback can remove it from the
     * adapter's list.
     */
    final CytanixMap map;
    DeleteClickListener(PoolCollectAdapter adapter, long id, CytanixMap map) {
        this.adapter = adapter;
        this.id = id;
        this.map = map;
    }
    @Override
    public void onClick(View v) {
        adapter.poolService.queryFishDetail(id, new DeleteCollectCallback(this));
    }
}
