/*
 * Maps pull gestures onto the fragment. Pulling down reloads through reloadData, and pulling up
 * calls refresh on the fragment's adapter.
 */
package com.cytanix.app.circle.circlehook;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class CycleRefreshListener implements PullRefreshListener {
	
	final CycleHookFragment fragment;
	
	CycleRefreshListener(CycleHookFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh() {
		fragment.reloadData();
	}
	
	@Override
	public void onPullUpToRefresh() {
		fragment.adapter.refresh();
	}
}
