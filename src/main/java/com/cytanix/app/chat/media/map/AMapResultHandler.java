/*
 * Receives a resolved address on the handler's thread and stores it on the map fragment. It then
 * passes the address, with the fragment's current coordinates, to the map callback.
 */
package com.cytanix.app.chat.media.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class AMapResultHandler extends Handler {

	final ChatAMapFragement fragment;
	
	AMapResultHandler(ChatAMapFragement fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Only arg1 1 is handled; other messages are dropped.
		switch (msg.arg1) {
		case 1:
			Bundle data = msg.getData();
			fragment.address = data.getString("desc");
			fragment.mapCallback.setViewId(1);
			fragment.mapCallback.setLatLng(fragment.latitude, fragment.longitude);
			fragment.mapCallback.setTitle(fragment.address);
			break;
		}
	}
	
}
