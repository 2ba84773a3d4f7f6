/*
 * Start button listener during play that packs the current hand and passes it to the callback.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

class PokerSendListener implements View.OnClickListener {
    final PokerDialog owner;
    PokerSendListener(PokerDialog owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.sendHand();
    }
}
