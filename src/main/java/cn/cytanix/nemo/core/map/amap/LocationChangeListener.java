/*
 * Handles each fix for AMapView. It stores the fix in lastLocation, which the timeout checks, and
 * makes sure the "desc" extra holds a readable address before reporting success.
 */
package cn.cytanix.nemo.core.map.amap;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.lang.ref.WeakReference;

class LocationChangeListener implements AMapLocationListener {

	final AMapView view;

	LocationChangeListener(AMapView view) {
		this.view = view;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		WeakReference<AMapLocation> locationReference = new WeakReference<AMapLocation>(aMapLocation);
		// A null fix is reported as a failure with null; the client is stopped first unless
		// locating is continuous.
		if (locationReference == null || locationReference.get() == null) {
			//未开启持续定位时释放定位资源
			if (!view.locationStarted) {
				view.stopLocation();
			}
			view.locationCallback.onLocationFailure(locationReference.get());
		} else {
			view.lastLocation = locationReference.get();
			//定位成功继续解析地址
			Bundle extras = locationReference.get().getExtras();
			// An address already supplied by the SDK in "desc" is passed through unchanged.
			String address = extras != null ? extras.getString("desc") : "";
			if (address == null || address.trim().equals("")) {
				// Parts are joined without separators, for example province "Zhejiang", city
				// "Hangzhou" and district "Xihu" give "ZhejiangHangzhouXihu" followed by the road.
				address = view.lastLocation.getProvince() + view.lastLocation.getCity()
						+ view.lastLocation.getDistrict() + view.lastLocation.getRoad();
				// The country is prefixed only when its name does not contain the Chinese name for
				// China.
				if (!view.lastLocation.getCountry().contains("中国")) {
					address = view.lastLocation.getCountry() + address;
				}
				//附加POI名称
				if (view.lastLocation.getPoiName() != null && !"".equals(view.lastLocation.getPoiName())) {
					// The point-of-interest name is appended after the word for "near".
					address = address + "靠近" + view.lastLocation.getPoiName();
				}
				if (address == null || address.trim().equals("")) {
					view.stopLocation();
					view.locationCallback.onLocationFailure(locationReference.get());
				} else {
					if (extras == null) {
						extras = new Bundle();
					}
					// Written back so that consumers can read the address from the same extra.
					extras.putString("desc", address);
					locationReference.get().setExtras(extras);
					view.locationCallback.onLocationSuccess(locationReference.get());
				}
			} else {
				view.locationCallback.onLocationSuccess(locationReference.get());
			}
		}
	}
}
