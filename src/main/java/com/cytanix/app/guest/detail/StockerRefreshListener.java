/*
 * Both pull directions restart the grade list from its first page, then close the refresh
 * indicators right after the reload request is issued.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class StockerRefreshListener implements PullRefreshListener{

	final StockerDetailActivity a;
	StockerRefreshListener(StockerDetailActivity a){
		this.a = a;
	}
	
	@Override
	public void onPullDownToRefresh() {
		if (a.adapter != null) {
			a.adapter.reload();
			a.stopRefresh();
		}
	}
	
	@Override
	public void onPullUpToRefresh() {
		if (a.adapter != null) {
			a.adapter.reload();
			a.stopRefresh();
		}
	}
}
