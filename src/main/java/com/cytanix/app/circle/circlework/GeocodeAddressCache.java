/*
 * Lazily created singleton that turns coordinates into display addresses through the AMap reverse
 * geocoder and caches them under a latitude_longitude string key. bindAddress tags a TextView with
 * the key and fills it from the cache. On a miss it queues the view and starts at most one
 * asynchronous lookup per key. onRegeocodeSearched stores the result and clears that key's pending
 * state. It then writes the address only into queued views whose tag still equals the key, so
 * recycled rows now showing other coordinates keep their text.
 */
package com.cytanix.app.circle.circlework;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 	高德地图, 获取位置标记地点地址名字, 的工具类. 该类会缓存经过经纬度地址的地址信息. 所以获取同一经纬度的地址会直接返回 缓存地址. 不再重新获取(暂时设定为: 不存在过期地址)
 */
public class GeocodeAddressCache implements GeocodeSearch.OnGeocodeSearchListener {

	/**
	 * Created on the first getInstance call using the application context, so it is not tied to
	 * any activity.
	 */
	private static GeocodeAddressCache instance;
	private HashMap<String, String> addressCache = new HashMap<String, String>();
	private boolean disabled = false; // 标志该 cache 已失效
	/**
	 * Keys with a lookup in flight. A later view for the same key joins pendingViews without a
	 * second request.
	 */
	private ArrayList<String> pendingKeys = new ArrayList<String>();
	/**
	 * TextViews waiting on each key; a result fills only those still bound to that key (their tag).
	 */
	private HashMap<String, ArrayList<TextView>> pendingViews = new HashMap<String, ArrayList<TextView>>();
	private GeocodeSearch geocodeSearch;

	private GeocodeAddressCache() {
		geocodeSearch = new GeocodeSearch(BaseApp.getApplication());
		geocodeSearch.setOnGeocodeSearchListener(this);
	}

	public static GeocodeAddressCache getInstance() {
		if (instance == null) {
			instance = new GeocodeAddressCache();
		}
		return instance;
	}

	/**
	 * Example: latitude 23.5 and longitude 113.25 give "23.5_113.25". The exact double text is
	 * used, so coordinates that differ in any digit get separate entries.
	 */
	private String toKey(LatLng latLng) {
		return "" + latLng.latitude + "_" + latLng.longitude;
	}

	private void enqueueView(TextView view, LatLng latLng) {
		if (!disabled) {
			ArrayList<TextView> list = pendingViews.get(toKey(latLng));
			if (list == null) {
				list = new ArrayList<TextView>();
			}
			// The same view queued twice for one key is stored only once.
			if (!list.contains(view)) {
				list.add(view);
				pendingViews.put(toKey(latLng), list);
			}
			if (!pendingKeys.contains(toKey(latLng))) {
				pendingKeys.add(toKey(latLng));
				this.requestAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
			}
		}
	}

	private String cachedAddress(LatLng latLng) {
		// This branch recreates the map and reports a miss.
		if (addressCache == null) {
			addressCache = new HashMap<String, String>();
			return null;
		}
		return addressCache.get(toKey(latLng));
	}

	public String getAddress(LatLng latLng) {
		return cachedAddress(latLng);
	}

	public void bindAddress(TextView textView, LatLng latLng) {
		// The tag is set before the lookup so that a reply for an earlier key no longer matches
		// this view.
		textView.setTag(toKey(latLng));
		String adderess = this.getAddress(latLng);
		if (adderess == null) {
			this.enqueueView(textView, latLng);
		} else if (!disabled) {
			textView.setText(adderess);
		}
	}

	public void requestAddress(LatLonPoint point) {
		// Search radius 10, with coordinates given in the AMap ("autonavi") system.
		RegeocodeQuery query = new RegeocodeQuery(point, 10, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// A null result leaves the key in pendingKeys, so later binds for that key queue their
		// views without sending a new request.
		if (result != null) {
			// The key is rebuilt from the query's own point, since that point is what links the
			// reply to its request.
			LatLng latLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
			String province = result.getRegeocodeAddress().getProvince();
			String addressFormat = result.getRegeocodeAddress().getFormatAddress();
			if (province != null && addressFormat != null) {
				// Strips the first match of the province name: for example,
				// "GuangdongGuangzhou..." with province "Guangdong" becomes "Guangzhou...".
				addressFormat = addressFormat.replaceFirst(province, "");
			}
			if (!disabled) {
				addressCache.put(toKey(latLng), addressFormat);
				pendingKeys.remove(toKey(latLng));
				ArrayList<TextView> list = pendingViews.remove(toKey(latLng));
				// With no waiting views, the address is only cached.
				if (list == null)
					return;
				for (TextView tv : list) {
					if (toKey(latLng).equals(tv.getTag()))
						tv.setText(addressFormat);
				}
			}
		}
	}
}
