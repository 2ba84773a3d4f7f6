/*
 * Process-wide singleton that caches reverse-geocoded addresses under "latitude_longitude" string
 * keys. showAddress tags the TextView with its key, then either writes a cached address or records
 * the view and starts one AMap request per key. onRegeocodeSearched stores the result and writes
 * it only to waiting views whose tag still matches, so a reused view keeps its newer address.
 * destroy empties the caches, marks this object destroyed and drops the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.cytanix.app.net.cache;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.HashMap;

public class PushAddressCache implements OnGeocodeSearchListener
{
	private HashMap<String, String> addressMap = new HashMap<String, String>();
	private GeocodeSearch geocodeSearch;
	private boolean destroyed = false;
	/**
	 * Keys with a request in flight, so a second view asking for the same point does not start a
	 * second search.
	 */
	private ArrayList<String> pendingAddresses;
	private HashMap<String, ArrayList<TextView>> pendingViews;
	
	private static PushAddressCache instance;
	
	private PushAddressCache()
	{
		pendingAddresses = new ArrayList<String>();
		pendingViews = new HashMap<String, ArrayList<TextView>>();
		geocodeSearch = new GeocodeSearch(BaseApp.getApplication());
		geocodeSearch.setOnGeocodeSearchListener(this);
	}
	
	public static PushAddressCache getInstance()
	{
		if (instance == null)
			instance = new PushAddressCache();
		return instance;
	}
	
	/**
	 * Uses Java's default double-to-string form; 30.5 and 120.25 give "30.5_120.25". The result
	 * key is rebuilt from the query point, and it must produce this same string to find the
	 * waiting views.
	 */
	private String buildKey(LatLng latLng)
	{
		return latLng.latitude + "_" + latLng.longitude;
	}
	
	private void requestAddress(TextView latest, LatLng pending)
	{
		if (destroyed)
			return;
		
		// 记录等待该地址的TextView
		ArrayList<TextView> views = pendingViews.get(buildKey(pending));
		if (views == null)
			views = new ArrayList<TextView>();
		if (!views.contains(latest))
		{
			views.add(latest);
			pendingViews.put(buildKey(pending), views);
		}
		
		// 请求解析
		if (!pendingAddresses.contains(buildKey(pending)))
		{
			pendingAddresses.add(buildKey(pending));
			searchAddress(new LatLonPoint(pending.latitude, pending.longitude));
		}
	}
	
	/**
	 * Recreates the map after clearCache has nulled it and then reports a miss, since the new map
	 * is empty.
	 */
	private String findCached(LatLng latLng)
	{
		String address = null;
		if (addressMap == null) 
			addressMap = new HashMap<String, String>();
		else 
			address = addressMap.get(buildKey(latLng));
		return address;
	}
	
	public String getAddress(LatLng latLng)
	{
		return findCached(latLng);
	}
	
	/**
	 * 已缓存则直接显示地址，否则进行异步解析
	 */
	public void showAddress(TextView view, LatLng latLng)
	{
		// The tag is set before the lookup. A slower reply for this view's earlier point then no
		// longer matches it and is not written.
		view.setTag(buildKey(latLng));
		String address = getAddress(latLng);
		if (address == null)
			requestAddress(view, latLng);
		else if (!destroyed) 
			view.setText(address);
	}
	
	public void searchAddress(LatLonPoint point) 
	{
		// Asks for a reverse geocode within radius 10 of the point, with "autonavi" as the
		// coordinate type. The answer arrives through onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(point, 10f, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
	}
	
	public void destroy()
	{
		clearCache();
		destroyed = true;
		if (instance != null)
			instance = null;
	}

	/**
	 * Nulls addressMap and pendingViews but leaves pendingAddresses as it is.
	 */
	public void clearCache() 
	{
		if (addressMap != null) 
		{
			addressMap.clear();
			addressMap = null;
		}
		if (pendingViews != null)
		{
			pendingViews.clear();
			pendingViews = null;
		}
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) 
	{
		if (result != null)
		{
			// The key comes from the query the result carries, not from the address, so it matches
			// the key the request was filed under.
			LatLng key = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
			String province = result.getRegeocodeAddress().getProvince();
			String address = result.getRegeocodeAddress().getFormatAddress();
			// replaceFirst reads the province as a regular expression and removes its first
			// occurrence, e.g. a leading province prefix.
			if (province != null && address != null)
				address = address.replaceFirst(province, "");
			// After destroy, replies that arrive late are dropped and no view is written.
			if (!destroyed)
			{
				addressMap.put(buildKey(key), address);
				pendingAddresses.remove(buildKey(key));
				ArrayList<TextView> views = pendingViews.get(buildKey(key));
				if (views != null)
				{
					for (TextView view : views) 
					{
						if (buildKey(key).equals(view.getTag()))
							view.setText(address);
					}
				}
			}
		}
	}
}
