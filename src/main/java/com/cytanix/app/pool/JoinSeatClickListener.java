/*
 * Sends the join request for the fragment's pool code, action id and seat id. JoinSeatCallback
 * reloads the list once the reply arrives.
 */
package com.cytanix.app.pool;

import android.view.View;

class JoinSeatClickListener implements View.OnClickListener {
    final PoolActionFragment fragment;
    JoinSeatClickListener(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The fragment fields are read at click time, so the request uses their current values.
        fragment.dataManager.startPoolNormal(fragment.poolCode, fragment.actionId, fragment.seatId, new JoinSeatCallback(this));
    }
}
