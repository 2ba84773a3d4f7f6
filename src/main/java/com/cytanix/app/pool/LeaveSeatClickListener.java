/*
 * Sends the leave request through switchPool for the fragment's pool code, action id and seat id.
 * LeaveSeatCallback handles the reply.
 */
package com.cytanix.app.pool;

import android.view.View;

class LeaveSeatClickListener implements View.OnClickListener {
    final PoolActionFragment fragment;
    LeaveSeatClickListener(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.dataManager.switchPool(fragment.poolCode, fragment.actionId, fragment.seatId, new LeaveSeatCallback(this));
    }
}
