/*
 * Special button listener that packs the current hand and its hand type through submitHand for the
 * callback.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

class PokerSubmitListener implements View.OnClickListener {
    final PokerDialog owner;
    PokerSubmitListener(PokerDialog owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.submitHand();
    }
}
