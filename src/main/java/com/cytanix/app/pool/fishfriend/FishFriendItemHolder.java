/*
 * View holder kept in each row's tag by FishFriendAdapter.getView, so a recycled row reuses its
 * icon, name and extra-text views.
 */
package com.cytanix.app.pool.fishfriend;

import android.widget.ImageView;
import android.widget.TextView;

class FishFriendItemHolder {

    ImageView icon;
    TextView name;
    TextView equipTv;

    final FishFriendAdapter owner;

    FishFriendItemHolder(FishFriendAdapter owner) {
        this.owner = owner;
    }
}
