/*
 * Pull-to-refresh for the employee fragment: a refresh calls loadPage(3), and load-more does
 * nothing.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class EmployeeRefreshListener implements PullRefreshListener {
	
	final CircleWorkEmployeeFragment fragment;

	EmployeeRefreshListener(CircleWorkEmployeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {}

	@Override
	public void onRefresh() {
		fragment.loadPage(3);
	}
}
