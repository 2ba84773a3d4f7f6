/*
 * Click listener bound to one gift map that opens the detail screen with the owning adapter's
 * activity, that activity's friend list and the gift's key-48 code.
 */
package com.cytanix.app.gift;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 详情点击事件监听
 */
class DetailClickListener implements View.OnClickListener {

    final GiftFriendAdapter owner;
    final CytanixMap giftMap;

    DetailClickListener(GiftFriendAdapter adapter, CytanixMap em) {
        this.owner = adapter;
        this.giftMap = em;
    }

    @Override
    public void onClick(View view) {
        GiftDetailActivity.start(owner.activity, owner.activity.friendList, giftMap.getLong(48));
    }
}
