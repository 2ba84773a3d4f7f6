/*
 * Pull listener for ApplyGroupMessageActivity: pull-down does nothing, and load-more asks for 10
 * letters.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

// 申请通群的页面的刷新监听器
class ApplyGroupRefreshListener implements PullRefreshListener {

	final ApplyGroupMessageActivity activity;
	
	ApplyGroupRefreshListener(ApplyGroupMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
	}
	
	@Override
	public void onLoadMore() {
		// The adapter's first message gives the detailTime and time cursor; both indicators close
		// as soon as the call returns.
		activity.loadLetters(activity.adapter.getFirstMessage().detailTime, activity.adapter.getFirstMessage().time, 10);
		activity.refreshLayout.finishLoadMore();
		activity.refreshLayout.finishRefresh();
	}

}
