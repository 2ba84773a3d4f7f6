package com.cytanix.app.circle.circlework;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pull-to-refresh reloads the detail and the header; loading more does nothing.
 */
class EntityRefreshListener implements PullRefreshListener {
	final CircleWorkEntityDetailActivity activity;

	EntityRefreshListener(CircleWorkEntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		activity.requestDetail();
		activity.showCompanyHeader(2);
	}
}
