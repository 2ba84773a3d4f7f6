/*
 * Tells the pull-to-refresh container when a gesture may start on the rank detail screen: pulling
 * up never starts, and pulling down is decided by the fragment for the current tabIndex.
 */
package com.cytanix.app.category;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class DetailPullChecker implements ScrollTopCheck {

	final RankFiveDetailActivity activity;
	
	DetailPullChecker(RankFiveDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isReadyForPullUp(View view) {
		// Returns false for every view, so no pull-up ever starts on this screen.
		return false;
	}

	@Override
	public boolean isReadyForPullDown(View view) {
		// Pull-down is allowed only when the current tab's list is scrolled to the top; a page the
		// pager has not made yet (getFragment null) does not allow it.
		return activity.pagerAdapter.getFragment(activity.tabIndex) != null && activity.pagerAdapter.getFragment(activity.tabIndex).isListAtTop();
	}
}
