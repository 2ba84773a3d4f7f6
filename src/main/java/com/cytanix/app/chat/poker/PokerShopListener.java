/*
 * Listener on the underlined rule text that opens the poker rule page through MallUrls, using the
 * dialog's context.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

import com.cytanix.app.mall.MallUrls;

class PokerShopListener implements View.OnClickListener {
    final PokerDialog owner;
    PokerShopListener(PokerDialog owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        MallUrls.openPoker13WaterRule(owner.context);
    }
}
