/*
 * Answers ScrollTopCheck for the food record screen. Whether a refresh may start is read fresh
 * from the activity on each call, and the content view passed in is ignored.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * Allows pulling to refresh only when the list is at the top; load more is always refused.
 */
class FoodRecordPullChecker implements ScrollTopCheck {
	
	final CupboardFoodRecordActivity activity;
	
	FoodRecordPullChecker(CupboardFoodRecordActivity cytanixActivity) {
		activity = cytanixActivity;
	}
	
	@Override
	public boolean canLoadMore(View content) {
		return false;
	}
	
	@Override
	public boolean canRefresh(View content) {
		return activity.isListAtTop();
	}
	
}
