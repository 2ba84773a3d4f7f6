/*
 * Tells the pull-to-refresh widget whether the stock list is scrolled to its very top, reading the
 * activity's listView on each call.
 */
package com.cytanix.app.stock;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class ListTopChecker implements ScrollTopCheck {
	
	final StockMainActivity activity;
	
	ListTopChecker(StockMainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public boolean isAtBottom(View v) {
		// This always returns false, so the list is never reported as being at its bottom.
		return false;

	}

	@Override
	public boolean isAtTop(View v) {//是否在顶部
		// A null listView counts as not at the top. An empty list with no first child counts as at
		// the top. Otherwise the list is at the top only when row 0 is the first visible row and
		// its top edge sits at offset 0.
		boolean scrolltop = true;
		if (activity.listView == null) {
			scrolltop = false;
		} else {
			View firstChild = activity.listView.getChildAt(0);
			if (firstChild != null) {
				if (activity.listView.getFirstVisiblePosition() != 0|| firstChild.getTop() != 0) {
					scrolltop = false;
				}
			}
		}
		return scrolltop;
	}
}
