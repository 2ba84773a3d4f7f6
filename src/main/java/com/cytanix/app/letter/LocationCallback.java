/*
 * Turns an AMap location fix into integer coordinates for the fragment. A null fix, missing extras
 * or an empty "desc" string all report (0, 0). Otherwise the degrees are scaled by 10^6 and
 * truncated, so a latitude of 23.1234567 becomes 23123456. Every path sets mapLoaded to true.
 */
package com.cytanix.app.letter;

import android.os.Bundle;

import cn.cytanix.nemo.core.map.amap.LocationResultListener;
import cn.cytanix.nemo.util.DataUtil;

import com.amap.api.location.AMapLocation;

class LocationCallback extends LocationResultListener {
	final LetterMainFragment fragment;
	
	LocationCallback(LetterMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationResult(AMapLocation aMapLocation) {
		if (aMapLocation == null) {
			fragment.updateMapInfo(0, 0);
			fragment.mapLoaded = true;
			return;
		}
		Bundle loactionBundle = aMapLocation.getExtras();
		if (loactionBundle == null) {
			fragment.updateMapInfo(0, 0);
			fragment.mapLoaded = true;
			return;
		}
		String where = loactionBundle.getString("desc");
		if (DataUtil.isEmpty(where)) {
			fragment.updateMapInfo(0, 0);
			fragment.mapLoaded = true;
			return;
		}
		
		int latitude = (int) (aMapLocation.getLatitude() * Math.pow(10, 6));
		int longitude = (int) (aMapLocation.getLongitude() * Math.pow(10, 6));
		// The arguments go longitude first, then latitude.
		fragment.updateMapInfo(longitude, latitude);
		fragment.mapLoaded = true;
		
		// Location updates are stopped and the helper is dropped only after a usable fix.
		if (fragment.mapHelper != null) {
			fragment.mapHelper.stopLocation();
			fragment.mapHelper = null;
		}
	}
}
