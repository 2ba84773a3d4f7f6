/*
 * Supplies pager pages by returning the activity's prebuilt fragment at the requested position, so
 * no fragment is created here.
 */
package com.cytanix.app.guest;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PageFragmentCallback implements IViewpagerFragmentCallback {
	
	final GuestMainActivity activity;
	
	PageFragmentCallback(GuestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(int position) {
		return activity.fragments.get(position);
	}
}
