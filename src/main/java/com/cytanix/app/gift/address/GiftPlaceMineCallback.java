/*
 * Puts the loaded province list into the activity and redraws the adapter, in the same way as the
 * city callback.
 */
package com.cytanix.app.gift.address;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills the list with the provinces.
 */
class GiftPlaceMineCallback extends EngineCallback {

	final GiftPlaceListActivity activity;

	GiftPlaceMineCallback(GiftPlaceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Only code 0 counts; on failure the list is left untouched.
		if (code == 0 && result != null) {
			activity.placeList = result.getList_CytanixMap(651);
			activity.adapter.refresh();
		}
	}

}
