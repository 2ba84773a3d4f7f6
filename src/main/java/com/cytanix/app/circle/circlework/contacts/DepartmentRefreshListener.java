/*
 * Connects pull-to-refresh to the department activity: a refresh reruns loadData, and load-more
 * does nothing.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DepartmentRefreshListener implements PullRefreshListener {
	
	final CircleWorkSelectDepartmentActivity activity;

	DepartmentRefreshListener(CircleWorkSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {}

	@Override
	public void onRefresh() {
		activity.loadData();
	}
}
