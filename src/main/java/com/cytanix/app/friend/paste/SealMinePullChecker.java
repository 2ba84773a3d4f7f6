/*
 * Allows pull-down refresh only while the activity's list is at the top, and never allows pull-up.
 */
package com.cytanix.app.friend.paste;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class SealMinePullChecker implements ScrollTopCheck {

	final SealMineActivity activity;

	SealMinePullChecker(SealMineActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean canPullUp(View v) {
		return false;
	}

	@Override
	public boolean canPullDown(View v) {
		return activity.isListAtTop();
	}

}
