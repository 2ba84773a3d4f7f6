/*
 * Decides when pull-down may start: pull-up is never allowed, and pull-down depends on whichever
 * list is showing, the drawer's while it is open and otherwise the main friend list.
 */
package com.cytanix.app.friend.simplify;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class FriendPullCondition implements ScrollTopCheck {

	final FriendActivity activity;
	
	FriendPullCondition(FriendActivity ac) {
		activity = ac;
	}
	
	@Override
	public boolean isReadyForPullUp(View view) {
		return false;
	}

	@Override
	public boolean isReadyForPullDown(View view) {
		return activity.letterDrawer.isDrawerOpen() ? activity.letterDrawer.isListAtTop() : activity.isListAtTop();
	}

}
