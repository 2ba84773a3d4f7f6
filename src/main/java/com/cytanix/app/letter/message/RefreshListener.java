/*
 * Handles pulls on the message activity's refresh layout. Load-more asks the activity for letters
 * from the adapter's last item's time and detailTime with 10, then stops both indicators. A
 * pull-down refresh does nothing.
 */
package com.cytanix.app.letter.message;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class RefreshListener implements PullRefreshListener {

	final CricleWorkMessageActivity activity;
	
	RefreshListener(CricleWorkMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadLetters(activity.adapter.getLastItem().time, activity.adapter.getLastItem().detailTime, 10);
		
		// Both indicators are stopped as soon as loadLetters returns, whichever gesture started
		// them.
		activity.refreshLayout.stopRefresh();
		activity.refreshLayout.stopLoadMore();
	}

	@Override
	public void onRefresh() {
	}
}
