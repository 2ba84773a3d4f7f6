/*
 * Reloads the member list through the activity each time a pull-to-refresh fires; the start
 * notification does nothing.
 */
package com.cytanix.app.group.member;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * 刷新监听
 *
 */
class RefreshListener implements PullRefreshListener {
	
	final GroupMemberListActivity activity;
	
	RefreshListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshStart() {
		
	}

	@Override
	public void onRefresh() {
		activity.loadMembers();
	}
}
