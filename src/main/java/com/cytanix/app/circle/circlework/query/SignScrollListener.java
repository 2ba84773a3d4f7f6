/*
 * Tells the sign-in result adapter to reset its scroll handling on every scroll-state change,
 * while per-frame scroll events are ignored.
 */
package com.cytanix.app.circle.circlework.query;

import android.widget.AbsListView;

class SignScrollListener implements AbsListView.OnScrollListener {
	
	final CircleWorkSearchSignResultActivity activity;
	
	SignScrollListener(CircleWorkSearchSignResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.adapter.resetScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
