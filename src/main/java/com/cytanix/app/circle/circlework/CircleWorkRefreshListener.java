/*
 * Forwards pull-to-refresh gestures to the fragment: a load-more gesture calls loadMore and a
 * refresh gesture calls refreshData.
 */
package com.cytanix.app.circle.circlework;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class CircleWorkRefreshListener implements PullRefreshListener {

final CircleWorkFragment fragment;
	CircleWorkRefreshListener(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		fragment.loadMore();
	}
	@Override
	public void onRefresh() {
		fragment.refreshData();
	}

}
