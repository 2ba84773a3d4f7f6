package com.cytanix.app.circle.circlework;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pull-to-refresh clears the view and reloads the data; loading more does nothing.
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
		activity.refresh();
		CircleWorkEntityDetailActivity.requestData(activity, 2);
	}
}
