package com.cytanix.app.chat.item;

/**
 * Starts the owner's input menu with the current input panel when run.
 */
class ChatStartRunnable implements Runnable {
    final BubbleAdapter owner;

    ChatStartRunnable(BubbleAdapter bubbleAdapter) {
        this.owner = bubbleAdapter;
    }

    @Override
    public void run() {
        owner.chatController.getMessageModel().getMenu().start(owner.chatController.getMessageModel().getInputPanel());
    }
}
