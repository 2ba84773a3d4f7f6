/*
 * Gift-dialog result listener that ChatAwardHelper.openGiftDialog creates, holding a reference to
 * that helper.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftResultListener;

class AwardGiftCallback implements GiftResultListener {
    final ChatAwardHelper owner;

    AwardGiftCallback(ChatAwardHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CytanixMap results) {

    }
}
