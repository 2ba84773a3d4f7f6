/*
 * Search-list pull-refresh callbacks: pulling down does nothing, and each load-more requests the
 * next page, e.g. page 1 after a new search.
 */
package com.cytanix.app.chat.media.map;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SearchRefreshListener implements PullRefreshListener {
	
	final ChatMapSearchActivity activity;
	
	SearchRefreshListener(ChatMapSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		activity.pageNum++;
		activity.searchPage(activity.pageNum);
	}
	
}
