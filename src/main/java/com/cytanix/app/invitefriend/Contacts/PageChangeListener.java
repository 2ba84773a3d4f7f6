/*
 * Forwards only page selections to the navigation bar; the scroll callbacks are left empty.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip in step with the pager (TabClickListener does the reverse).
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final InviteContactsActivity activity;

	PageChangeListener(InviteContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The page index is used directly as the tab index, so the tab order must match the page
		// order.
		activity.naviBar.setClickItem(position);
	}
}
