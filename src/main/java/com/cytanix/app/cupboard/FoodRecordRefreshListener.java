/*
 * Pull-refresh listener for the food-record screen: a pull requests the records again, and
 * load-more does nothing.
 */
package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class FoodRecordRefreshListener implements PullRefreshListener {
	
	final CupboardFoodRecordActivity activity;
	
	FoodRecordRefreshListener(CupboardFoodRecordActivity cytanixActivity) {
		activity = cytanixActivity;
	}
	
	@Override
	public void onLoadMore() {
	}
	
	@Override
	public void onRefresh() {
		activity.requestRecords();
	}
	
}
