/*
 * On pull-down it requests members, then closes the refresh indicator as soon as requestMembers
 * returns. Pull-up does nothing.
 */
package com.cytanix.app.group.detail;

class PullRefreshListener implements com.cytanix.app.widgets.pullrefresh.PullRefreshListener {

	final GroupDetailGeneralActivity activity;
	
	PullRefreshListener(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh() {
		activity.requestMembers();
		activity.pullRefreshView.onRefreshComplete();
	}
	
	@Override
	public void onPullUpToRefresh() {
		
	}
}
