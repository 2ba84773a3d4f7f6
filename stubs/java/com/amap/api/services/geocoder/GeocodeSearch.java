// Stand-in for the AMap search SDK (AMap's servers can't be reached here): a reverse geocode answers,
// on the main thread, with what the query holds: the point itself as the address text
// ("lat,lng"), no province and no places.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {

	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					LatLonPoint point = query.getPoint();
					RegeocodeAddress address = new RegeocodeAddress();
					address.setFormatAddress(point.getLatitude() + "," + point.getLongitude());
					listener.onRegeocodeSearched(new RegeocodeResult(query, address), 0);
				}
			}
		});
	}
}
