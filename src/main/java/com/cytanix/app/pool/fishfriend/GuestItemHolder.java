/*
 * View holder kept in each row's tag by GuestFishFriendAdapter.getView. CountdownHandler also
 * reads it to update the button and timer views of visible rows in place.
 */
package com.cytanix.app.pool.fishfriend;

import android.widget.ImageView;
import android.widget.TextView;

class GuestItemHolder {

    ImageView icon;
    TextView name;
    TextView inviteBtn;
    TextView timeTv;

    final GuestFishFriendAdapter owner;

    GuestItemHolder(GuestFishFriendAdapter owner) {
        this.owner = owner;
    }
}
