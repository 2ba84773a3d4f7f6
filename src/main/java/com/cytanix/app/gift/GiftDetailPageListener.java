/*
 * Keeps the activity's current gift code in step with the shown page and repeats the owner check
 * that decides whether the menu icon appears.
 */
package com.cytanix.app.gift;

import android.support.v4.view.ViewPager;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Follows the pager: the shown gift becomes the one the menu acts on, and the menu icon shows only
 * for the owner, as when the screen opens.
 */
class GiftDetailPageListener implements ViewPager.OnPageChangeListener {

	final GiftDetailActivity activity;

	GiftDetailPageListener(GiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		CytanixMap giftItem = activity.giftItems.get(position);
		// The code is updated before the owner check, so menu actions always target the newly
		// shown gift.
		activity.giftCode = giftItem.getLong(48);
		// The gift's key 5 is compared with the signed-in account code; only a match runs
		// checkOwner.
		if (giftItem.getLong(5) == activity.mApplication.getAccountCode()) {
			activity.checkOwner(giftItem);
		} else {
			activity.hideRightIcon();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
