/*
 * Builds each pager page from the activity's gift list by position.
 */
package com.cytanix.app.gift;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

/**
 * One detail page per gift passed to the screen.
 */
class GiftDetailPagerCallback implements IViewpagerFragmentCallback {

	final GiftDetailActivity activity;

	GiftDetailPagerCallback(GiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(int position) {
		// Position indexes giftItems directly, so the pager's page count must match that list's
		// size.
		return GiftDetailFragment.newInstance(activity.giftItems.get(position));
	}

}
