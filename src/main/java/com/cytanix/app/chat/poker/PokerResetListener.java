/*
 * Click listener on the special-type label that restores the dealt card order and special type.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

class PokerResetListener implements View.OnClickListener {
    final PokerDialog owner;
    PokerResetListener(PokerDialog owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.resetHand();
    }
}
