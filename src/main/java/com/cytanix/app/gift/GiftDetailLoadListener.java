/*
 * Reloads the gift on the fragment whenever a feed or touch result arrives.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftResultListener;

/**
 * After feeding or touching, the gift is loaded again.
 */
class GiftDetailLoadListener implements GiftResultListener {

	final GiftDetailFragment fragment;

	GiftDetailLoadListener(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(CytanixMap data) {
		// The result data is ignored; only the reload matters.
		fragment.loadDetail();
	}

}
