/*
 * Merges the reply's gift list into GiftBankActivity's gift map, then sets two badges from the
 * updated map by state.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftUtil;

/**
 * Keys the own gifts by code and shows how many are growing and how many are grown up.
 */
class BankGrowingCallback extends EngineCallback {

	final GiftBankActivity activity;

	BankGrowingCallback(GiftBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if ((code == 0 || code == 65637) && result != null) {
			// The current map goes in and the returned one replaces it, so both counts below are
			// taken from the merged data.
			activity.giftMap = activity.giftUtil.toKeyedArray(activity.giftMap, result.getList_CytanixMap(651));
			// State 0 feeds the "growing" badge and state 1 feeds "growup".
			activity.updateCount("growing", GiftUtil.countByState(activity.giftMap, 0));
			activity.updateCount("growup", GiftUtil.countByState(activity.giftMap, 1));
		}
	}

}
