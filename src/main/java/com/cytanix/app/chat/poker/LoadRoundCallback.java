/*
 * Handles the reply to a loadRound request by reporting the code and then, on success, routing the
 * reply's cards, accounts and states to PokerRequester.onCardsReceived.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadRoundCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;
    final long roomId;

    LoadRoundCallback(PokerRequester requester, ResultCallback callback, long roomId)
    {
        this.requester = requester;
        this.callback = callback;
        this.roomId = roomId;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        if(i == 0)
        {
            byte cards[] = anyfishmap.getByteArray(651);
            long accounts[] = anyfishmap.getLongArray(51);
            // Unlike the join and fetch paths, the player id comes from the reply under key 656
            // rather than from a field.
            long playerId = anyfishmap.getLong(656);
            byte states[] = anyfishmap.getByteArray(0x2aa);
            // onCardsReceived shows these cards, or starts a fresh fetch when the reply has no
            // accounts array.
            requester.onCardsReceived(cards, roomId, playerId, accounts, states);
        } else
        if(i == 522)
            ToastUtil.toast("该局游戏已结束");
        else
            ToastUtil.toast(null, i);
    }
}
