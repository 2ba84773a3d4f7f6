/*
 * Closes the address editor once the save request returns code 0 or 65637. On any other code the
 * editor stays open with its input.
 */
package com.cytanix.app.gift.address;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EditFinishCallback extends EngineCallback{

	final GiftAddressEditActivity activity;

	EditFinishCallback(GiftAddressEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0 || code == 65637) {
			activity.finish();
		}
	}

}
