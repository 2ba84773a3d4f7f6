/*
 * A pull-down reloads groups by calling loadGroups(2), and pull-up does nothing.
 */
package com.cytanix.app.friend.simplify;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class GroupRefreshListener implements PullRefreshListener {

	final GroupFragment fragment;
	
	GroupRefreshListener(GroupFragment gs) {
		fragment = gs;
	}
	
	@Override
	public void onPullDownRefresh() {//下拉刷新
		fragment.loadGroups(2);
	}

	@Override
	public void onPullUpLoad() {//上拉加载
	}
}
