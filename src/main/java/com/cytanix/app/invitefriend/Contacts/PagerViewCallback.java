/*
 * Gives the view pager of InviteContactsActivity its pages by index from the activity's pageViews
 * list, so page order follows that list's order.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

/**
 * 提供ViewPager各页的View
 */
class PagerViewCallback implements IViewpagerViewCallback {
	
	final InviteContactsActivity activity;
	
	PagerViewCallback(InviteContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public View createView(int position) {
		return activity.pageViews.get(position);
	}
	
}
