// Stand-in for the AMap location SDK (no positioning service here): reports the position that the
// system property "amap.location" gives ("lat,lng[,country,province,city,district,road,poiName]"),
// on the main thread, once or every interval; with the property unset it reports null (no position).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

	public static final String SETTING = "amap.location";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!option.onceLocation) {
				handler.postDelayed(this, option.interval);
			}
			if (listener != null) {
				listener.onLocationChanged(readSetting());
			}
		}
	};

	/**
	 * The context is ignored here; the real client needs it to reach the device's positioning.
	 */
	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stopLocation() {
		handler.removeCallbacks(report);
	}

	public void onDestroy() {
		handler.removeCallbacks(report);
		listener = null;
	}

	static AMapLocation readSetting() {
		String value = System.getProperty(SETTING);
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		String[] parts = value.split(",", -1);
		AMapLocation location = new AMapLocation("amap");
		location.setLatitude(Double.parseDouble(parts[0].trim()));
		location.setLongitude(Double.parseDouble(parts[1].trim()));
		location.setTime(System.currentTimeMillis());
		String[] names = new String[6];
		for (int i = 0; i < names.length; i++) {
			names[i] = parts.length > i + 2 ? parts[i + 2].trim() : "";
		}
		location.country = names[0];
		location.province = names[1];
		location.city = names[2];
		location.district = names[3];
		location.road = names[4];
		location.poiName = names[5];
		return location;
	}
}
