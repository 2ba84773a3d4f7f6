/*
 * Replaces the fragment's gift with the first entry of the reloaded list, then redraws its
 * reminder and state buttons. The feeding-record request always follows, using whatever gift the
 * fragment then holds.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Takes the fresh copy of the gift, shows its state again and loads its feeding records.
 */
class GiftDetailLoadCallback extends EngineCallback {

	final GiftDetailFragment fragment;

	GiftDetailLoadCallback(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Code 65637 is accepted here the same as 0.
		if ((code == 0 || code == 65637) && result != null) {
			ArrayList<CytanixMap> list = result.getList_CytanixMap(651);
			if (list != null && list.size() > 0) {
				fragment.giftInfo = list.get(0);
				fragment.showRemind(fragment.giftInfo);
				fragment.showStateButtons(fragment.giftInfo);
			}
			// This runs even when the list is empty, so it then uses the previously held gift's
			// keys 5 and 48.
			fragment.requestOrder(fragment.giftInfo.getLong(5), fragment.giftInfo.getLong(48));
		}
	}

}
