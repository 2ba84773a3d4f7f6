/*
 * Handles the reply to a join request. The code goes to the ResultCallback first. On success the
 * full dialog opens with the chat data, and the known failure codes get their own toasts.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

class JoinGameCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;
    final long roomId;
    final long playerId;
    final ChatCommonData info;

    JoinGameCallback(PokerRequester requester, ResultCallback resultcallback, long roomId, long playerId, ChatCommonData chatcommondata)
    {
        this.requester = requester;
        callback = resultcallback;
        this.roomId = roomId;
        this.playerId = playerId;
        info = chatcommondata;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        if(i == 0)
        {
            byte cards[] = anyfishmap.getByteArray(651);
            long accounts[] = anyfishmap.getLongArray(51);
            byte states[] = anyfishmap.getByteArray(0x2aa);
            requester.showDialog(cards, roomId, playerId, accounts, states, info);
        } else
        if(i == 532)
            ToastUtil.toast("游戏已经结束，不能加入");
        else
        if(i == 527)
        {
            ToastUtil.toast("已经加入过了");
            // Code 527 refetches this player's cards with the same callback, so that callback's
            // onResult fires a second time with the fetch code. The dialog from that path opens
            // through showCards and so carries no ChatCommonData.
            requester.fetchCards(roomId, playerId, callback);
        } else
        if(i == 552)
            ToastUtil.toast("牌桌已满，不能加入");
        else
            ToastUtil.toast(null, i);
    }
}
