/*
 * Ends a pull-down on the chat list at once, stamps the new refresh time and, when the controller
 * and top bar exist, calls removeAt(50) on the top bar.
 */
package com.cytanix.app.chat.input;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class ChatRefreshListener implements PullRefreshListener {
    final ChatFragment host;

    ChatRefreshListener(ChatFragment host) {
        this.host = host;
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onRefresh() {
        host.pullRefresh.onPullDownRefreshComplete();
        host.updateRefreshTime();
        if (host.getChatController() != null && host.getChatController().getTopBar() != null) {
            host.getChatController().getTopBar().removeAt(50);
        }
    }
}
