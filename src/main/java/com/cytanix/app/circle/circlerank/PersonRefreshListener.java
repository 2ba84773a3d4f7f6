/*
 * Pull-to-refresh handler that reloads the person page through refreshData on pull-down; load-more
 * does nothing.
 */
package com.cytanix.app.circle.circlerank;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class PersonRefreshListener implements PullRefreshListener {
	
	final PersonActivity activity;

	PersonRefreshListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshData();
	}

	@Override
	public void onLoadMore() {
	}

}
