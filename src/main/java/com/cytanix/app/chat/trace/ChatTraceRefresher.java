/*
 * Runnable that asks the trace activity to reload the current trace status each time it is run or
 * posted.
 */
package com.cytanix.app.chat.trace;

/**
 * 状态刷新计时器
 */
class ChatTraceRefresher implements Runnable {

    final ChatTraceActivity activity;

    ChatTraceRefresher(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadTraceStatus();
    }

}
