/*
 * Pull-to-refresh listener for CircleWorkDepartmentFragment; only the load-more gesture does
 * anything, calling the fragment's loadPage with 3.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DepartmentFragmentPullListener implements PullRefreshListener {
	
	final CircleWorkDepartmentFragment fragment;
	
	DepartmentFragmentPullListener(CircleWorkDepartmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		fragment.loadPage(3);
	}
}
