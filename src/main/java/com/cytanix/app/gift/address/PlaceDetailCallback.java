/*
 * Puts the region name fetched by requestPlace into placeText. Only code 0 counts here, not 65637.
 */
package com.cytanix.app.gift.address;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PlaceDetailCallback extends EngineCallback{

	final GiftAddressEditActivity activity;

	PlaceDetailCallback(GiftAddressEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0 && result != null) {
			CytanixMap map = result.getCytanixMap(651);
    		activity.placeText.setText(map.getString(256));
		}
	}

}
