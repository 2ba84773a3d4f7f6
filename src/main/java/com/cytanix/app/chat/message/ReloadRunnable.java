/*
 * Calls reload on its handler. refreshList posts one with a 5 ms delay.
 */
package com.cytanix.app.chat.message;

class ReloadRunnable implements Runnable {
    final BaseChatHandler handler;

    ReloadRunnable(BaseChatHandler baseChatHandler) {
        handler = baseChatHandler;
    }

    @Override
    public void run() {
        handler.reload();
    }
}
