/*
 * Fills two badges of GiftBankActivity from one order list, counting each order state separately.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftUtil;

import java.util.ArrayList;

/**
 * Counts the orders waiting to be sent (order state 0) and waiting to be received (state 1) for
 * the two badges.
 */
class BankSippingCallback extends EngineCallback {

	final GiftBankActivity activity;

	BankSippingCallback(GiftBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Codes 0 and 65637 both count as success. Otherwise the badges keep their old values.
		if ((code == 0 || code == 65637) && result != null) {
			ArrayList<CytanixMap> orders = result.getList_CytanixMap(651);
			// A missing list becomes empty, so both badges are set to 0 instead of keeping stale
			// numbers.
			if (orders == null) {
				orders = new ArrayList<CytanixMap>();
			}
			activity.updateCount("sipping", GiftUtil.countMatching(orders, 0));
			activity.updateCount("receipt", GiftUtil.countMatching(orders, 1));
		}
	}

}
