/*
 * System location listener for the sign dialog that takes a single fix. It stores the coordinates
 * in currentLatLng, unregisters itself from the dialog's locationManager and starts an
 * asynchronous reverse geocode through the dialog's geocodeSearch. The remaining callbacks only
 * log an enabled provider or do nothing.
 */
package com.cytanix.app.circle.circlework.sign;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class SignLocationListener implements LocationListener {

	final SignDialog dialog;
	
	SignLocationListener(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLocationChanged(Location location) {
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		dialog.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
		// Removing dialog.locationListener, the same instance, stops later fixes from overwriting
		// the stored position.
		dialog.locationManager.removeUpdates(dialog.locationListener);
		// 解析定位结果
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10.0F,
				GeocodeSearch.AMAP);
		// The geocode result goes to whatever listener is registered on geocodeSearch, not to this
		// class.
		dialog.geocodeSearch.getFromLocationAsyn(query);
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		DebugUtil.print("", provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Every case ends in break with no action, so status changes have no effect.
		switch (status) {
				// GPS状态为可见时  
			case LocationProvider.AVAILABLE:
				break;
				// GPS状态为服务区外时  
			case LocationProvider.OUT_OF_SERVICE:
				// GPS状态为暂停服务时  
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				break;
		}  
	}

}
