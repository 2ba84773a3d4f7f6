/*
 * Starts a new rank request whenever the user pulls to refresh; the pull-start event is ignored.
 */
package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class RankRefreshListener implements PullRefreshListener {

	final CupboardRankActivity activity;
	
	RankRefreshListener(CupboardRankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullStart() {
		
	}

	@Override
	public void onRefresh() {
		activity.requestRank();
	}

}
