/*
 * Bridges a poker dialog's hand submission to PokerRequester.playCard, sending the room, the
 * player and the chosen cards.
 */
package com.cytanix.app.chat.poker;

import com.cytanix.app.chat.message.ChatCommonData;

class PlayListener
    implements PokerHandCallback
{
    final PokerRequester requester;
    final long roomId;
    final long playerId;
    final ChatCommonData info;

    PlayListener(PokerRequester requester, long roomId, long playerId, ChatCommonData chatcommondata)
    {
        this.requester = requester;
        this.roomId = roomId;
        this.playerId = playerId;
        info = chatcommondata;
    }

    public void onHandSubmit(byte cards[], PokerDialog pokerdialog)
    {
        // Each submission gets a new PlayResultCallback, which binds the reply to the dialog that
        // submitted the hand.
        requester.playCard(roomId, playerId, cards, new PlayResultCallback(this, pokerdialog));
    }
}
