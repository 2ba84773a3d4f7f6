/*
 * Click listener for an opponent's seat icon in PokerDialog; it opens that player's friend detail
 * using the account code captured when the seat was filled.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class PokerAccountListener implements View.OnClickListener {
    final PokerDialog owner;
    final long accountId;
    PokerAccountListener(PokerDialog owner, long account) {
        this.owner = owner;
        accountId = account;
    }

    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(accountId);
    }
}
