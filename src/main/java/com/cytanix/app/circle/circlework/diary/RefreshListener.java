/*
 * Pull-to-refresh handler for the summary list: while the activity's position is still -1 it
 * reloads the diaries, otherwise it reloads the summary list for that position. Load-more is
 * ignored.
 */
package com.cytanix.app.circle.circlework.diary;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class RefreshListener implements PullRefreshListener{
	
	final CircleWorkSummaryListActivity activity;
	
	RefreshListener(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {}
	@Override
	public void onRefresh() {
		if (activity.position == -1) {
			activity.loadDiaries();
		} else {
			activity.loadSummaryList();
		}
	}
}
