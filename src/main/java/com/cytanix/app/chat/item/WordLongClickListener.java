/*
 * Handles a long press on a text row by calling the message sender's canForward with the captured
 * message, then returns true, so the press is always consumed.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;

/**
 * 为长点击事件设置监听
 *
 */
class WordLongClickListener implements View.OnLongClickListener {
    final ChatWordAdapter owner;

    final ChatCommonData message;

    WordLongClickListener(ChatWordAdapter chatWordAdapter, ChatCommonData message) {
        this.owner = chatWordAdapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.chatController.getMessageSender().canForward(message);
        return true;
    }
}
