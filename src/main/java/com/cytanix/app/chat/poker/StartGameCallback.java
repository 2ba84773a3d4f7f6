/*
 * Handles the reply to a start request by reporting the code first. On success it passes the
 * cards, the player id from key 656, the accounts and the states to onCardsReceived, which either
 * shows them or refetches.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StartGameCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;
    final long roomId;

    StartGameCallback(PokerRequester requester, ResultCallback callback, long roomId)
    {
        this.requester = requester;
        this.callback = callback;
        this.roomId = roomId;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        // Here code 1794 toasts that the game has not ended and cannot start again, unlike its
        // meaning in EndGameCallback.
        if(i == 0)
        {
            byte cards[] = anyfishmap.getByteArray(651);
            long playerId = anyfishmap.getLong(656);
            long accounts[] = anyfishmap.getLongArray(51);
            byte states[] = anyfishmap.getByteArray(0x2aa);
            requester.onCardsReceived(cards, roomId, playerId, accounts, states);
        } else
        if(i == 1794)
            ToastUtil.toast("游戏还未结束，不能再次开始");
        else
            ToastUtil.toast(null, i);
    }
}
