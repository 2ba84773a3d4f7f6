/*
 * Pull-refresh callbacks for the map fragment's list: pulling down does nothing, and load-more
 * ends at once without loading extra places.
 */
package com.cytanix.app.chat.media.map;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class AMapRefreshListener implements PullRefreshListener {
		
	final ChatAMapFragement fragment;
	
	AMapRefreshListener(ChatAMapFragement fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		fragment.refreshView.stopLoadMore();
	}
	
}
