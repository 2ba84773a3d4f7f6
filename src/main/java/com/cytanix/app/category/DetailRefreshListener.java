/*
 * Pull-to-refresh hooks for RankFiveDetailActivity: pulling down requests rank data again for the
 * static eventTime, and pulling up does nothing.
 */
package com.cytanix.app.category;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class DetailRefreshListener implements PullRefreshListener {
	
	final RankFiveDetailActivity activity;
	
	DetailRefreshListener(RankFiveDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullUpToRefresh() {
		
	}

	@Override
	public void onPullDownToRefresh() {
		activity.requestRankData(RankFiveDetailActivity.eventTime);
	}
}
