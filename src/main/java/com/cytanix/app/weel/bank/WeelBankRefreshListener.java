/*
 * Pull-down does nothing. Pull-up asks for the next 10 records, starting at recordMap's size, and
 * ends the loading state at once without waiting for the reply.
 */
package com.cytanix.app.weel.bank;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class WeelBankRefreshListener implements PullRefreshListener {
	
	final WeelBankMainActivity activity;
	
	WeelBankRefreshListener(WeelBankMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh() {
	}

	@Override
	public void onPullUpToRefresh() {
		activity.requestRecords(activity.bankType, activity.recordMap.size(), 10, 3);
		activity.pullToRefresh.onPullUpRefreshComplete();
	}

}
