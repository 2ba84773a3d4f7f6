/*
 * Writes longitude, latitude and address from a successful reply into the given CytanixString and
 * passes it to the loader.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LocationCallback extends EngineCallback {
	
	final EntityLocationLoader host;
	final CytanixString place;
	
	LocationCallback(EntityLocationLoader loader, CytanixString cytanixString) {
		host = loader;
		place = cytanixString;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap data) {
		// On an error code or a null reply nothing is written and the loader is never called.
		if(code == 0 && data != null) {
			place.longitude = data.getLong(177);
			place.latitude = data.getLong(178);
			place.address = data.getString(278);
			host.applyLocation(place);
		}
	}
}
