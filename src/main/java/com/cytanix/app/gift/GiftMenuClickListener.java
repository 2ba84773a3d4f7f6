/*
 * Deletes the shown gift once its delete question is confirmed.
 */
package com.cytanix.app.gift;

import android.view.View;

/**
 * OK on the delete question: deletes the shown gift.
 */
class GiftMenuClickListener implements View.OnClickListener {

	final GiftDetailFragment fragment;

	GiftMenuClickListener(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The gift's key 48 is sent, and GiftDeleteCallback handles the reply.
		fragment.activity.submitGiftAccept(fragment.giftInfo.getLong(48), new GiftDeleteCallback(fragment));
	}

}
