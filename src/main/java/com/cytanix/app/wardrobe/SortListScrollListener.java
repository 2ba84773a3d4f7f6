/*
 * On every grid scroll state change, gives the sort panel of WardrobeSortListActivity a negative
 * right margin of three quarters of its width.
 */
package com.cytanix.app.wardrobe;

import android.widget.AbsListView;
import android.widget.FrameLayout;

class SortListScrollListener implements AbsListView.OnScrollListener {

	final WardrobeSortListActivity activity;

	SortListScrollListener(WardrobeSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.sortLayout.getLayoutParams();

		int width = -activity.sortLayout.getWidth();

		// The int maths multiplies before dividing: a width of 400 gives -1200 / 4 = -300. Before
		// layout the width is 0, so the margin is 0.
		lp.rightMargin = width * 3 / 4;

		activity.sortLayout.setLayoutParams(lp);
	}
}
