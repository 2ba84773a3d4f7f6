/*
 * Answers ScrollTopCheck for the main cupboard screen. The refresh decision comes from
 * CupboardMainActivity.isListAtTop each time, and the content view is ignored.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * Allows pull-to-refresh only at the list top; load more is always refused.
 */
class MainPullChecker implements ScrollTopCheck {
	
	final CupboardMainActivity activity;
	
	MainPullChecker(CupboardMainActivity cytanixActivity) {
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
