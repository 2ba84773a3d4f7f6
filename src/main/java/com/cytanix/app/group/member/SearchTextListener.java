/*
 * Forwards each non-null filter key, together with the drawer's result list view, to the
 * activity's searchMembers. A null key is ignored, but an empty string is still forwarded.
 */
package com.cytanix.app.group.member;

import android.widget.ListView;

import com.cytanix.app.friend.SearchListener;

/**
 * 搜索文字监听
 *
 */
class SearchTextListener implements SearchListener {
	
	final GroupMemberDefaultFragment fragment;
	
	SearchTextListener(GroupMemberDefaultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFilter(String key) {
		if (key != null) {
			ListView listView = fragment.drawerUtil.getResultListView();
			((GroupMemberListActivity) fragment.activity).searchMembers(key, listView);
		}
	}
	
}
