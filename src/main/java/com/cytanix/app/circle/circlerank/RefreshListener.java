/*
 * Connects the pull-refresh widget to the fragment: pulling down reloads the feed, and loading
 * more asks the adapter for a refresh.
 */
package com.cytanix.app.circle.circlerank;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class RefreshListener implements PullRefreshListener {
	final CycleMainFragment fragment;

	RefreshListener(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadFeed();
	}

	@Override
	public void onLoadMore() {
		fragment.adapter.requestRefresh();
	}
}
