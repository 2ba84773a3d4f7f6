/*
 * Handles pull-up load-more for the store message list, while pull-down refresh does nothing. When
 * chats are pending, it syncs each one's status and removes them instead of loading. Otherwise it
 * requests 10 letters from the last item's time and detail time. Both paths end both indicators.
 */
package com.cytanix.app.letter.message;

import java.util.ArrayList;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class StoreMessageRefreshListener implements PullRefreshListener {
	final StoreMessageActivity activity;
	
	StoreMessageRefreshListener(StoreMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Working on a snapshot means removeAll drops only the chats synced here, even if the
		// pending set changes meanwhile.
		ArrayList<ChatCommonData> resendList = new ArrayList<ChatCommonData>(activity.pendingChats);
		int size = resendList.size();
		if (size == 0) {
			activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);	
		    activity.refreshView.finishRefresh(); // 下拉刷新
	        activity.refreshView.finishLoadMore(); // 上拉加载
		} else {
			for (int i = 0; i < size; i++) {
				new MessageSender().syncMessageStatus(resendList.get(i));
			}
			activity.pendingChats.removeAll(resendList);
			activity.refreshView.finishRefresh();
			activity.refreshView.finishLoadMore();
		}
	}

	@Override
	public void onRefresh() {
	}
}
