package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class EntityRefreshListener implements PullRefreshListener {
	
	final CupboardEntityActivity activity;

	EntityRefreshListener(CupboardEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Load-more needs a known association code and a nonzero search range from the last
		// response; otherwise the footer closes at once. The current row count is the paging
		// offset.
		if (activity.code != 0 && activity.searchRange != 0) {
			int currentCount = activity.adapter.getCount();
			activity.requestEntities(currentCount);
		} else {
			activity.pullRefresh.onLoadMoreComplete();
		}
	}

	@Override
	public void onRefresh() {
		if (activity.code != 0) {
			activity.requestEntities(0);
		} else {
			activity.requestNearby();
		}
	}

}
