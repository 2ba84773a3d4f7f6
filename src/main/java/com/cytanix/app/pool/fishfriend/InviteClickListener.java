/*
 * Click handler for a guest row's invite button, bound per row in getView. It calls
 * controller.catchFish with the pool code, the row's key 787 value and its key 48 code, passing an
 * InviteCallback that updates the same row map.
 */
package com.cytanix.app.pool.fishfriend;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteClickListener implements View.OnClickListener {

    final CytanixMap item;
    final GuestFishFriendAdapter owner;

    InviteClickListener(GuestFishFriendAdapter owner, CytanixMap item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.controller.catchFish(owner.poolCode, item.getLong(787),
                item.getLong(48), // 鱼友icode
                new InviteCallback(this));
    }
}
