/*
 * Receives a result map from a handler-style callback and passes it straight to the listener with
 * all codes set to zero. Then, if field 662 holds 1, it opens the detail view for the user id
 * stored at construction.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.friend.FriendHelper;

class FriendCallback implements ResultHandler {
    
    final PoolController manager;
    final ResultCallback listener;
    final long userId;

    FriendCallback(PoolController manager, ResultCallback listener, long userId) {
        this.manager = manager;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void handle(CytanixMap data) {
        listener.onResult(0, 0, 0, data);
        
        int type = (int) data.getLong(662);
        if (type == 1) {
            FriendHelper.openDetailByCode(Long.valueOf(userId));
        }
    }
}
