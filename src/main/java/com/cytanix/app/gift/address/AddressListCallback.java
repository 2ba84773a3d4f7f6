/*
 * Replaces the activity's address list with the list in an engine result, reorders it with
 * GiftUtil.moveMarkedToFront, then refreshes the adapter.
 */
package com.cytanix.app.gift.address;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.util.GiftUtil;

import java.util.ArrayList;

class AddressListCallback extends EngineCallback {

	final GiftAddressListActivity activity;

	AddressListCallback(GiftAddressListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if ((code == 0 || code == 65637)
				&& result != null) {
			activity.addressList = result.getList_CytanixMap(651);
			if (activity.addressList != null) {
				activity.addressList = GiftUtil.moveMarkedToFront(activity.addressList);
				activity.adapter.refresh();
			} else {
				// A missing list becomes an empty one, so the adapter is never refreshed against
				// null.
				activity.addressList = new ArrayList<CytanixMap>();
				activity.adapter.refresh();
			}
		}
	}

}
