/*
 * Fetches the next page of gift letters when the list is pulled past its end; onRefresh has an
 * empty body.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class GiftRefreshListener implements PullRefreshListener {

	final GiftMessageActivity activity;
	
	GiftRefreshListener(GiftMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		// The last adapter item's time and detailTime are passed as the starting point for a batch
		// of 10. Both refresh indicators are stopped right after the call.
		activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);
		activity.refreshView.stopRefresh();
		activity.refreshView.stopLoadMore();
	}

}
