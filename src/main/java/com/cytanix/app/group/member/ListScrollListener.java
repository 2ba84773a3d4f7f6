/*
 * Collapses the fragment adapter's opened row whenever the list's scroll state changes, so a slid
 * row closes as scrolling starts or stops; per-frame onScroll calls do nothing.
 */
package com.cytanix.app.group.member;

import android.widget.AbsListView;

/**
 * 
 * 列表滚动监听
 *
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	
	final GroupMemberDefaultFragment fragment;
	
	ListScrollListener(GroupMemberDefaultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		fragment.adapter.closeOpenedItem();
	}
	
}
