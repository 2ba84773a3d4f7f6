/*
 * Pull-to-refresh handler for the task group screen. A refresh starts reloading the group data and
 * stops the refresh indicator right away; load-more does nothing.
 */
package com.cytanix.app.group.detail;

import com.cytanix.app.widgets.pullrefresh.OnRefreshListener;

class TaskRefreshListener implements OnRefreshListener {

	final GroupDetailTaskActivity activity;

	TaskRefreshListener(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
	}
	
	@Override
	public void onRefresh() {
		activity.loadGroupData();
		activity.pullRefresh.stopRefresh();
	}

}
