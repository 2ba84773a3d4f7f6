package com.cytanix.app.chat.input;

import android.view.View;

import com.cytanix.app.chat.layout.ChatMessageList;

/**
 * Any click on the bound view asks the chat's top bar to notifyChanged, and it does nothing if
 * there is no top bar.
 */
class PanelClickListener implements View.OnClickListener {
    final ChatInputPanel host;

    PanelClickListener(ChatInputPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ChatMessageList topBar = host.getChatContext().getTopBar();
        if (topBar != null) {
            topBar.notifyChanged();
        }
    }
}
