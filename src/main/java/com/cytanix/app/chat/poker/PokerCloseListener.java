/*
 * Closes the poker dialog from the start button once a hand is returned, dismissing only a showing
 * dialog and clearing the owner's reference.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

class PokerCloseListener implements View.OnClickListener {
    final PokerDialog owner;
    PokerCloseListener(PokerDialog owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }
}
