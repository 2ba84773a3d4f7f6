/*
 * Pull-up load-more requests 10 letters from the adapter's last item's time and detail time, then
 * ends both refresh indicators; pull-down refresh does nothing.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SystemMessageRefreshListener implements PullRefreshListener {
	final SystemMessageActivity activity;
	
	SystemMessageRefreshListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);	
	    activity.refreshView.finishRefresh(); // 下拉刷新
        activity.refreshView.finishLoadMore(); // 上拉加载
	}

	@Override
	public void onRefresh() {
	}

}
