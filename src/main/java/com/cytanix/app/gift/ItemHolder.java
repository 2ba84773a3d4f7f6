/*
 * Row view cache for GiftFriendAdapter, holding an icon, a label and its owning adapter.
 */
package com.cytanix.app.gift;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 详情View缓存
 */
class ItemHolder {

    final GiftFriendAdapter owner;

    ImageView icon;
    TextView label;

    ItemHolder(GiftFriendAdapter adapter) {
        this.owner = adapter;
    }

}
