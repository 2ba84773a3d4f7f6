/*
 * Pull-to-refresh listener for CircleWorkDepartmentEmployeeActivity; only the load-more gesture
 * does anything, calling the activity's loadData.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DepartmentPullListener implements PullRefreshListener {
	
	final CircleWorkDepartmentEmployeeActivity activity;
	
	DepartmentPullListener(CircleWorkDepartmentEmployeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		activity.loadData();
	}
}
