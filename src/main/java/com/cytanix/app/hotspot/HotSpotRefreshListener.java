/*
 * Pull listener for the hot-spot list that ends each pull-up and pull-down refresh at once,
 * without loading anything, by calling the matching complete method on the fragment's refresh
 * view.
 */
package com.cytanix.app.hotspot;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * 刷新监听
 */
class HotSpotRefreshListener implements PullRefreshListener {

	final HotSpotFragment fragment;

	HotSpotRefreshListener(HotSpotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullUpToRefresh() {
		fragment.refreshView.onPullUpRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh() {
		fragment.refreshView.onPullDownRefreshComplete();
	}

}
