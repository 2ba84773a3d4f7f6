package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * Allows pulling to refresh only when the list is at the top; load more is always refused.
 */
class FoodRecordPullListener implements ScrollTopCheck {
	
	final CupboardFoodRecordActivity activity;
	
	FoodRecordPullListener(CupboardFoodRecordActivity cytanixActivity) {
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
