/*
 * Extends the AMap MapView with a location client, a location timeout, a marker with a custom info
 * window, reverse geocoding and screenshots, reporting results through MapCallback,
 * LocationCallback and RegeocodeCallback. Its package-private fields are shared state that the
 * listener classes in this package read and write: LocationChangeListener fills lastLocation, and
 * LocationTimeoutTask later checks it and clears requestingLocation. One of initAndLocate,
 * initMapCallbacks or setupMap must run first, because they call onCreate and fetch aMap. Context
 * is only set by initAndLocate, initMapCallbacks or bindLocationCallback, so one of them must
 * precede startLocation and setRegeocodeCallback, and setRegeocodeCallback must precede
 * searchAddress.
 */
package cn.cytanix.nemo.core.map.amap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.lang.ref.WeakReference;

public class AMapView extends MapView {

	/**
	 * Null until one of the init methods calls getMap; most map operations depend on it.
	 */
	private AMap aMap;

	private AMapLocationClient locationClient;
	private LocationChangeListener locationListener;
	private Marker marker;

	private GeocodeSearch geocodeSearch;

	private Context context;
	MapCallback mapCallback;
	LocationCallback locationCallback;
	RegeocodeCallback regeocodeCallback;
	/**
	 * True while a timeout task is pending, so that repeated starts post only one timeout.
	 */
	boolean requestingLocation;
	/**
	 * Set only by startLocatingWithInterval to mark continuous locating; the timeout and failure
	 * paths then leave the client running.
	 */
	boolean locationStarted = false;
	/**
	 * Cleared on every start so that the timeout can tell whether a fix arrived since then.
	 */
	AMapLocation lastLocation;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view, and
	 * timeout tasks run there.
	 */
	private Handler handler = new Handler();
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new LocationMessageHandler(this);

	public AMapView(Context context) {
		super(context);
	}

	public AMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AMapView(Context context, AMapOptions options) {
		super(context, options);
	}

	public AMap getAMap() {
		return aMap;
	}

	public void startLocatingWithInterval(long interval) {
		locationStarted = true;
		if (!requestingLocation) {
			requestingLocation = true;
			// The timeout fires 800 ms before the first interval elapses, for example an interval
			// of 2000 gives 1200 ms; an interval of 800 or less gives a delay of zero or less.
			handler.postDelayed(new LocationTimeoutTask(this), interval - 800);
		}
		if (lastLocation != null) {
			lastLocation = null;
		}
		if (locationListener == null) {
			locationListener = new LocationChangeListener(this);
		}
		// The interval only takes effect when the client is created here; an existing client keeps
		// its earlier option.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(context);
			locationClient.setLocationListener(locationListener);
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationMode.Hight_Accuracy);
			option.setInterval(interval);
			locationClient.setLocationOption(option);
			locationClient.startLocation();
		}
	}

	/**
	 * Called from MapTouchListener on each touch, so camera changes are only reported after the
	 * first touch, and each touch installs a fresh listener.
	 */
	final void bindCameraListener() {
		if (aMap != null) {
			aMap.setOnCameraChangeListener(new CameraChangeListener(this));
		}
	}

	/**
	 * Sets the callbacks, then on the first call fetches the map and starts a high-accuracy
	 * location client with a 12-second timeout.
	 */
	public void initAndLocate(Context context, Bundle savedInstanceState,
			MapCallback mapCallback, LocationCallback locationCallback) {
		onCreate(savedInstanceState);

		WeakReference<Context> contextReferene = new WeakReference<Context>(context);
		WeakReference<LocationCallback> locationCallbackReference = new WeakReference<LocationCallback>(locationCallback);
		WeakReference<MapCallback> mapCallbackReference = new WeakReference<MapCallback>(mapCallback);

		this.context = contextReferene.get();
		this.mapCallback = mapCallbackReference.get();
		this.locationCallback = locationCallbackReference.get();
		// A later call only replaces the context and callbacks; it neither refetches the map nor
		// restarts locating.
		if (aMap == null) {
			aMap = getMap();
			
			aMap.setOnMapTouchListener(new MapTouchListener(this));

			if (locationListener == null) {
				locationListener = new LocationChangeListener(this);
			}
			if (locationClient == null) {
				locationClient = new AMapLocationClient(contextReferene.get());
				locationClient.setLocationListener(locationListener);
				AMapLocationClientOption option = new AMapLocationClientOption();
				option.setLocationMode(AMapLocationMode.Hight_Accuracy);
				locationClient.setLocationOption(option);
				locationClient.startLocation();
			}
			
			requestingLocation = true;
			handler.postDelayed(new LocationTimeoutTask(this), 12000);
		}
	}
	
	/**
	 * 初始化地图与回调，不启动定位
	 */
	public void initMapCallbacks(Context context, Bundle savedInstanceState, MapCallback mapCallback, LocationCallback locationCallback) {
		// Same setup as initAndLocate without creating a location client; a later startLocation
		// creates one.
		onCreate(savedInstanceState);
		
		WeakReference<Context> contextReferene = new WeakReference<Context>(context);
		WeakReference<LocationCallback> locationCallbackReference = new WeakReference<LocationCallback>(locationCallback);
		WeakReference<MapCallback> mapCallbackReference = new WeakReference<MapCallback>(mapCallback);

		this.context = contextReferene.get();
		this.mapCallback = mapCallbackReference.get();
		this.locationCallback = locationCallbackReference.get();
		if (aMap == null) {
			aMap = getMap();
			
			aMap.setOnMapTouchListener(new MapTouchListener(this));
			
			if (locationListener == null) {
				locationListener = new LocationChangeListener(this);
			}
		}
	}
	
	/**
	 * Rebinds the context and location callback without touching the map, so locating can start on
	 * a view set up by setupMap.
	 */
	public void bindLocationCallback(Context context, LocationCallback locationCallback) {
		WeakReference<Context> contextReferene = new WeakReference<Context>(context);
		WeakReference<LocationCallback> locationCallbackReference = new WeakReference<LocationCallback>(locationCallback);
		
		this.context = contextReferene.get();
		this.locationCallback = locationCallbackReference.get();
		
		if (locationListener == null) {
			locationListener = new LocationChangeListener(this);
		}
	}

	public void setupMap(Context context, Bundle savedInstanceState, MapConfig params) {
		onCreate(savedInstanceState);
		
		LatLng latlng = new LatLng(params.latitude, params.longitude);
		// Camera position, zoom and info window adapter are applied only on the first call, but
		// every call adds another marker.
		if (aMap == null) {
			aMap = getMap();
			aMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
			aMap.moveCamera(CameraUpdateFactory.zoomTo(params.zoom));
			aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context, params));
		}
		addMarker(latlng, params.description, params.extraId);
	}

	/**
	 * 定位成功将自动执行回调
	 */
	public void startLocation() {
		// Unlike startLocatingWithInterval, this leaves locationStarted unchanged, so a timeout or
		// failure stops the client again.
		if (!requestingLocation) {
			requestingLocation = true;
			handler.postDelayed(new LocationTimeoutTask(this), 12000);
		}
		if (lastLocation != null) {
			lastLocation = null;
		}
		if (locationListener == null) {
			locationListener = new LocationChangeListener(this);
		}
		if (locationClient == null) {
			locationClient = new AMapLocationClient(context);
			locationClient.setLocationListener(locationListener);
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(option);
			locationClient.startLocation();
		}
	}

	/**
	 * 完成操作后执行定位任务的释放任务
	 */
	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		// The listener is dropped too, so the next start builds a new listener and client.
		locationListener = null;
		locationClient = null;
	}

	public void setRegeocodeCallback(RegeocodeCallback regeocodeCallback) {
		this.regeocodeCallback = regeocodeCallback;
		// Each call creates a new GeocodeSearch with the current context; results go to
		// GeocodeSearchListener.
		geocodeSearch = new GeocodeSearch(context);
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearchListener(this));
	}

	/**
	 * 
	 * @param latlng
	 * @param title
	 *            解析获取后显示于info window title
	 * @param extra
	 *            marker图标的资源id
	 */
	public void addMarker(LatLng latlng, String title, int extra) {
		// The icon comes from the drawable resource id in extra, and the info window opens at once
		// using the adapter from setupMap. Only the last marker added is kept in the field.
		marker = aMap.addMarker(new MarkerOptions().snippet("222").position(latlng)
				.title(title).icon(BitmapDescriptorFactory.fromResource(extra)).draggable(true));
		marker.showInfoWindow();
	}

	/**
	 * 搜索解析当前坐标点对应的地址,位置,等信息
	 */
	public void searchAddress(LatLonPoint point) {
		// Reverse-geocodes within a radius of 10 using AMap's "autonavi" coordinate type; the
		// answer comes back asynchronously through regeocodeCallback.
		RegeocodeQuery query = new RegeocodeQuery(point, 10f, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);
	}

	public void takeScreenshot(String path, String fileName) {
		if (aMap != null) {
			// No file is written here; the path and file name travel with the bitmap to
			// MapCallback.onScreenShot.
			aMap.getMapScreenShot(new MapScreenShotListener(this, path, fileName));
		}
	}

	public void clearMap() {
		if (aMap != null)
			aMap.clear();
	}

	/**
	 * Called from AMapBaseFragment.onDestroy.
	 */
	public void release() {
		stopLocation();
		if (aMap != null) {
			aMap.clear();
		}
		mapCallback = null;
		locationCallback = null;
	}

}
