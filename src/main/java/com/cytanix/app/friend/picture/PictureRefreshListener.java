/*
 * Connects pull-to-refresh to PictureActivity: a pull-down requests the current page's picture
 * list again, and load-more does nothing.
 */
package com.cytanix.app.friend.picture;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class PictureRefreshListener implements PullRefreshListener {
	
	final PictureActivity activity;

	PictureRefreshListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		activity.requestPictureList();
	}
	
}
