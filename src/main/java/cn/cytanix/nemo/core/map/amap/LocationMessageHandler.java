/*
 * Turns handler messages into callbacks on the view, choosing by msg.arg1. Code 1 reports msg.obj
 * as a location success. Code 2 wraps the location's "desc" extra in a RegeocodeResult, so
 * regeocode callers get an address without a geocode search. Other codes are ignored.
 */
package cn.cytanix.nemo.core.map.amap;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class LocationMessageHandler extends Handler {

	final AMapView view;

	LocationMessageHandler(AMapView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1://定位成功后要回调的
			view.locationCallback.onLocationSuccess((AMapLocation) msg.obj);
			break;
			
		case 2://定位之后解析地址会回调的
			AMapLocation amapLocation = (AMapLocation) msg.obj;
			if (amapLocation == null) {
				// A missing location is reported as a null result with code 0.
				view.regeocodeCallback.onRegeocodeResult(null, 0);
			} else {
				// Expects the extras to exist and carry "desc", as LocationChangeListener sets
				// them.
				String address = amapLocation.getExtras().getString("desc");
				RegeocodeAddress regeocodeAddress = new RegeocodeAddress();
				regeocodeAddress.setFormatAddress(address);
				// The query is null because no search was made; the code passed on is always 0.
				RegeocodeResult result = new RegeocodeResult(null, regeocodeAddress);
				view.regeocodeCallback.onRegeocodeResult(result, 0);
			}
			break;
		}
	}

}
