/*
 * Pull-to-refresh listener for the brief activity. Both methods have empty bodies, so neither
 * gesture reloads anything here.
 */
package com.cytanix.app.circle.circlework.brief;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class RefreshListener implements PullRefreshListener {

	final BriefPersonActivity activity;

	RefreshListener(BriefPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}
}
