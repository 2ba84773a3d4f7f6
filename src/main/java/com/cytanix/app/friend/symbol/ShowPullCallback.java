/*
 * Allows pull-to-refresh only while the activity reports its content scrolled to the top, and
 * never allows pulling up.
 */
package com.cytanix.app.friend.symbol;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class ShowPullCallback implements ScrollTopCheck {

	final FriendSymbolShowActivity activity;
	
	ShowPullCallback(FriendSymbolShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean canPullDown(View reder) {
		return activity.isScrolledToTop();
	}

	@Override
	public boolean canPullUp(View reder) {
		return false;
	}
	
}
