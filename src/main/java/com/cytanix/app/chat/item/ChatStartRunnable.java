package com.cytanix.app.chat.item;

/**
 * Starts the drop animation of the chat page when run.
 */
class ChatStartRunnable implements Runnable {
    final BubbleAdapter owner;

    ChatStartRunnable(BubbleAdapter bubbleAdapter) {
        this.owner = bubbleAdapter;
    }

    @Override
    public void run() {
        owner.chatController.getMessageModel().getDropLayout().start(owner.chatController.getMessageModel().getDropHelper());
    }
}
