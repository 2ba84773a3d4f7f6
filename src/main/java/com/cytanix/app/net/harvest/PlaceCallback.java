/*
 * Delivers the place name from a place lookup to setPlace; a nonzero status or a null map passes
 * null, which leaves the place text as it was.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PlaceCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	
	PlaceCallback(FishNetHarvestPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0 && dataMap != null) {
			CytanixMap result = dataMap.getCytanixMap(651);
			fragment.setPlace(result.getString(256));
		} else {
			fragment.setPlace((String) null);
		}
	}

}
