/*
 * Sends the one-go raise for the gift captured when the question was built.
 */
package com.cytanix.app.gift;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * OK on the one-go raise question: feeds the gift to full (the feed request with key 644 set).
 */
class GiftOperateClickListener implements View.OnClickListener {

	final GiftDetailFragment fragment;
	final CytanixMap info;

	GiftOperateClickListener(GiftDetailFragment fragment, CytanixMap info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		fragment.confirmDialog.dismiss();
		// The gift's key 25 is cast to int and sent as the count; GiftRaiseCallback shows the
		// outcome and reloads.
		fragment.activity.submitGiftDetail(info.getLong(48), (int) info.getLong(25), new GiftRaiseCallback(fragment));
	}

}
