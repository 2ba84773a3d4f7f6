/*
 * Closes the poker table dialog once the join request from PokerResultClickListener reports back,
 * for any result code.
 */
package com.cytanix.app.chat.item;

import com.cytanix.app.chat.poker.ResultCallback;

class PokerDetailCallback implements ResultCallback {

    final PokerResultClickListener parent;

    PokerDetailCallback(PokerResultClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int resultCode) {
        parent.dialog.dismiss();
    }

}
