/*
 * Allows pull-to-refresh only when the current tab's grid is at its top; isListAtTop is false
 * before the fragment's view exists, and pulling up is never allowed.
 */
package com.cytanix.app.friend.symbol;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class SingleBillPullCallback implements ScrollTopCheck {

	final FriendSymbolSingleBillActivity activity;
	
	SingleBillPullCallback(FriendSymbolSingleBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean canPullDown(View reder) {
		return activity.pagerAdapter.getFragment(activity.currentTab).isListAtTop();
	}

	@Override
	public boolean canPullUp(View reder) {
		return false;
	}
	
}
