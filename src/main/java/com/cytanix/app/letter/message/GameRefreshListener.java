/*
 * Pull listener for GameMessageActivity: pull-down does nothing, and load-more asks for 10 letters
 * keyed by the adapter's first message's detailTime and time, then closes both indicators at once.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

//游戏消息页面的刷新监听器
class GameRefreshListener implements PullRefreshListener {

	final GameMessageActivity activity;
	
	GameRefreshListener(GameMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
	}
	
	@Override
	public void onLoadMore() {
		activity.loadLetters(activity.adapter.getFirstMessage().detailTime, activity.adapter.getFirstMessage().time, 10);
		activity.refreshLayout.finishLoadMore();
		activity.refreshLayout.finishRefresh();
	}

}
