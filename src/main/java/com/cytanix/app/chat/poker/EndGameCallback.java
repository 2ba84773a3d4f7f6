/*
 * Handles the engine reply to an end-game request, passing the code to the optional ResultCallback
 * before choosing a toast.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EndGameCallback extends EngineCallback
{
    final PokerRequester requester;
    final ResultCallback callback;

    EndGameCallback(PokerRequester requester, ResultCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    public void callbackProcess(int i, CytanixMap anyfishmap)
    {
        if(callback != null)
            callback.onResult(i);
        // Code 1794 toasts that five minutes have not yet passed, so the game cannot end; any
        // other nonzero code goes to the generic code toast.
        if(i == 0)
            ToastUtil.toast("已结束13游戏");
        else
        if(i == 1794)
            ToastUtil.toast("时间未到5分钟，不能结束");
        else
            ToastUtil.toast(null, i);
    }
}
