/*
 * Pull-refresh listener that holds a BriefActivity reference; neither the pull-down nor the
 * pull-up callback does any work.
 */
package com.cytanix.app.circle.circlework.brief;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class BriefRefreshListener implements PullRefreshListener {

	final BriefActivity activity;

	BriefRefreshListener(BriefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh() {
	}

	@Override
	public void onPullUpToRefresh() {
	}
}
