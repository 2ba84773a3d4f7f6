/*
 * Supplies pager pages by returning the prebuilt fragment at each position from the host's
 * fragmentList instead of creating one.
 */
package com.cytanix.app.widgets;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PagerFragmentCallback implements IViewpagerFragmentCallback {

	final CommonViewPagerFragment fragmentHost;
	
	PagerFragmentCallback(CommonViewPagerFragment fragment) {
		fragmentHost = fragment;
	}
	
	@Override
	public Fragment createFragment(int position) {
		return fragmentHost.fragmentList.get(position);
	}
	
}
