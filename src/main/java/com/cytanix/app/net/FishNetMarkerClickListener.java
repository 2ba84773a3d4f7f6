/*
 * Handles a tap on a map marker by taking the NetOrderInfo stored as the marker's object and
 * passing it to netRequester.deleteNetInfo, with StartNetCallback handling the reply.
 */
package com.cytanix.app.net;

import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.model.Marker;
import com.cytanix.app.net.boat.NetOrderInfo;

/** 渔网标记点击监听器 */
class FishNetMarkerClickListener implements OnMarkerClickListener {
	final FishNetBaseActivity activity;
	
	FishNetMarkerClickListener(FishNetBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		final NetOrderInfo info = (NetOrderInfo) marker.getObject();
		activity.netRequester.deleteNetInfo(info, new StartNetCallback(this, info));
		// Returning true reports the click as handled by this listener.
		return true;
	}

}
