/*
 * Tells the pull-to-refresh widget that pulling up is never allowed. Pulling down is allowed only
 * when the fragment for the current sort mode, default or time, has its list scrolled to the top.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * 拉动时的状态
 *
 */
class PullStateListener implements ScrollTopCheck {

	final GroupMemberListActivity activity;
	
	PullStateListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean canPullUp(View view) {
		return false;
	}

	@Override
	public boolean canPullDown(View view) {
		return activity.defaultSortSelected ? activity.defaultFragment.isListAtTop() : activity.timeFragment.isListAtTop();
	}
}
