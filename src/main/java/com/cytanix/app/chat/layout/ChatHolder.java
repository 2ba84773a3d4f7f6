/*
 * Abstract base holding the ChatContext given at construction; getChatController and
 * getChatContext return the same object.
 */
package com.cytanix.app.chat.layout;

import com.cytanix.app.chat.ChatContext;

public abstract class ChatHolder {
    private ChatContext chatController;
    
    public ChatHolder(ChatContext chatController) {
        this.chatController = chatController;
    }
    
    public ChatContext getChatController() {
        return chatController;
    }

    public ChatContext getChatContext() {
        return chatController;
    }
    
}
