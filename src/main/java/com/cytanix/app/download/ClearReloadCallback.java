/*
 * Runs when its request answers and calls loadData on the activity reached through its
 * DeleteConfirmListener, whatever the result map holds.
 */
package com.cytanix.app.download;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

/**
 * Reloads the activity's list once a new download task has been saved.
 */
class ClearReloadCallback implements ResultHandler {
    final DeleteConfirmListener owner;

    ClearReloadCallback(DeleteConfirmListener listener) {
        this.owner = listener;
    }

    @Override
    public void handle(CytanixMap result) {
        this.owner.activity.loadData();
    }
}
