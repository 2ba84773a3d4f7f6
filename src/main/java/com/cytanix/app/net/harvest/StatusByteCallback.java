/*
 * Extracts an access mode from a reply: the byte array under key 651 is parsed into a
 * ProfileRecord, and its accessMode is handed to the StatusListener.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StatusByteCallback extends EngineCallback {
	
	final FishNetHarvestBaseFragment fragment;
	final StatusListener listener;
	
	StatusByteCallback(FishNetHarvestBaseFragment fragment, StatusListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		// Any statusCode is accepted; the listener fires only when both the map and the byte array
		// are present. The byte is sign-extended to int, so values above 127 arrive negative.
		if (dataMap != null) {
			byte[] value = dataMap.getByteArray(651);
			if (value != null) {
				ProfileRecord profile = new ProfileRecord();
				profile.setData(value);
				byte status = profile.accessMode;
				listener.onStatus(status);
			}
		}
	}

}
