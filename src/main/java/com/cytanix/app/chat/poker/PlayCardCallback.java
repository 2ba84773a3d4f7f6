/*
 * Handles the reply to a card submission. The code reaches the ResultCallback before any toast, so
 * a PlayResultCallback has already dismissed or kept its dialog when the message appears.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PlayCardCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;

    PlayCardCallback(PokerRequester requester, ResultCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        // The same code can carry different text per request: 527 reads as already joined in
        // JoinGameCallback, but as already played here.
        if(i == 0)
            ToastUtil.toast("出牌成功");
        else
        if(i == 532)
            ToastUtil.toast("该牌局已结束，该出牌无效");
        else
        if(i == 522)
            ToastUtil.toast("未加入牌局");
        else
        if(i == 1792)
            ToastUtil.toast("没有牌数据");
        else
        if(i == 527)
            ToastUtil.toast("已出牌");
        else
        if(i == 517)
            ToastUtil.toast("牌数据和服务器的不一致");
        else
        if(i == 560)
            ToastUtil.toast("不符合出牌规则");
        else
            ToastUtil.toast(null, i);
    }
}
