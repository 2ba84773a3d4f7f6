/*
 * Answers the pull-to-refresh view's ScrollTopCheck queries for the nearby screen and leaves the
 * top test to CupboardNearbyActivity.isAtTop.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * Pull-up is never allowed; pull-down only works when the list is at its top.
 */
class CupboardNearbyPullChecker implements ScrollTopCheck {

	final CupboardNearbyActivity activity;
	
	CupboardNearbyPullChecker(CupboardNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isReadyForPullUp(View view) {
		// This is false on every call, so no pull-up gesture starts here.
		return false;
	}

	@Override
	public boolean isReadyForPullDown(View view) {
		return activity.isAtTop();
	}

}
