/*
 * Handles the reply to a collection request for GiftBankActivity by writing the size of list 651
 * into mycollectionTv.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Shows how many gifts are in the collection.
 */
class BankCountCallback extends EngineCallback {

	final GiftBankActivity activity;

	BankCountCallback(GiftBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Codes 0 and 65637 both count as success. Any other code, or a null result, leaves the
		// old count on screen.
		if ((code == 0 || code == 65637) && result != null) {
			ArrayList<CytanixMap> list = result.getList_CytanixMap(651);
			// A missing list is shown as 0.
			activity.mycollectionTv.setText((list == null ? 0 : list.size()) + "");
		}
	}

}
