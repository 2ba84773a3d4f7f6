/*
 * Pull-up requests the next 10 records of type 3 from an offset equal to the count already held.
 * Pull-down does nothing, since the activity turns it off.
 */
package com.cytanix.app.weel.prop;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class WeelPropRefreshListener implements PullRefreshListener {
	final WeelPropRecordActivity activity;

	WeelPropRefreshListener(WeelPropRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh() {
	}

	@Override
	public void onPullUpToRefresh() {
		activity.loadRecords(activity.recordMap.size(), 10, 3);
		// The pull is marked complete right after the request is sent. The list changes later,
		// when WeelPropRecordCallback runs.
		activity.refreshView.onPullUpRefreshComplete();
	}
}
