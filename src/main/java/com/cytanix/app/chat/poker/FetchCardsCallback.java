/*
 * Handles the reply to a card fetch by reporting the code first. On success it then hands the
 * reply's cards, accounts and states to PokerRequester.showCards, which opens the dialog without
 * any chat data.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FetchCardsCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;
    final long roomId;
    final long playerId;

    FetchCardsCallback(PokerRequester requester, ResultCallback callback, long roomId, long playerId)
    {
        this.requester = requester;
        this.callback = callback;
        this.roomId = roomId;
        this.playerId = playerId;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        if(anyfishmap != null && i == 0)
        {
            byte cards[] = anyfishmap.getByteArray(651);
            long accounts[] = anyfishmap.getLongArray(51);
            byte states[] = anyfishmap.getByteArray(0x2aa);
            requester.showCards(cards, roomId, playerId, accounts, states);
        }
        // The generic code toast sits outside the branch, so it runs after every reply, including
        // a successful one.
        ToastUtil.toast(null, i);
    }
}
