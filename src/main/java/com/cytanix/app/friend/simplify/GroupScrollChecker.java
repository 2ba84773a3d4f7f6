/*
 * Pull-up is never allowed. Pull-down is allowed only when the fragment's group list is scrolled
 * to its top.
 */
package com.cytanix.app.friend.simplify;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class GroupScrollChecker implements ScrollTopCheck {

	final GroupFragment fragment;
	
	GroupScrollChecker(GroupFragment gs) {
		fragment = gs;
	}
	
	@Override
	public boolean isReadyForPullUp(View view) {
		return false;
	}

	@Override
	public boolean isReadyForPullDown(View view) {
		return fragment.isListAtTop();
	}

}
