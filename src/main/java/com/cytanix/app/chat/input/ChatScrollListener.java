/*
 * Reloads the controller's top bar each time the message list comes to rest. Other scroll states
 * and the per-frame onScroll do nothing, and the reload is skipped if the controller or top bar is
 * null.
 */
package com.cytanix.app.chat.input;

import android.widget.AbsListView;

class ChatScrollListener implements AbsListView.OnScrollListener {
    final ChatFragment host;

    ChatScrollListener(ChatFragment host) {
        this.host = host;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                if (host.getChatController() != null && host.getChatController().getTopBar() != null) {
                    host.getChatController().getTopBar().reload();
                }
                break;
        }
    }
}
