/*
 * Reloads the activity's address list once the request sent by removeAddress returns code 0 or
 * 65637; the result body is not read.
 */
package com.cytanix.app.gift.address;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AddressRemoveCallback extends EngineCallback{

	final GiftAddressListActivity activity;
	
	AddressRemoveCallback(GiftAddressListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0 || code == 65637){
			activity.loadAddresses();
		}
	}

}
