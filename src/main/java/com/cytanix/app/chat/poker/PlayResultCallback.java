/*
 * Decides what a poker dialog does once the reply to its card submission arrives.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.message.MessageSender;

class PlayResultCallback
    implements ResultCallback
{
    final PlayListener parent;
    final PokerDialog dialog;

    PlayResultCallback(PlayListener playlistener, PokerDialog pokerdialog)
    {
        parent = playlistener;
        dialog = pokerdialog;
    }

    public void onResult(int i)
    {
        // On success it sends one message count through MessageSender when chat data exists, then
        // dismisses the dialog. Code 560 leaves the dialog open, and any other code dismisses it.
        if(i == 0)
        {
            if(parent.info != null)
                (new MessageSender()).sendMessageCount(parent.info, 1);
            dialog.dismissGame();
        } else
        if(i == 560)
            ToastUtil.toast("不符合出牌规则");
        else
            dialog.dismissGame();
    }
}
