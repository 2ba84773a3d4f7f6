/*
 * Shows an AMap view with an address list below it so the user can pick a location for
 * LocatingMapActivity. With no preset coordinates in the host intent it locates the device; with
 * preset coordinates it centers on them. Either way it reverse-geocodes the map center and fills
 * the PoiListAdapter with a "[位置]" entry followed by nearby POIs. Each position, zoom, title and
 * mode change is pushed to the host through the MapController it attaches to, which reads them
 * when the user confirms. A fix whose extras name "GMap" swaps this fragment for ChatGMapFragment
 * and passes the coordinates through the activity intent.
 */
package com.cytanix.app.chat.media.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cytanix.nemo.core.map.amap.AMapBaseFragment;
import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.core.map.amap.MapCallback;
import cn.cytanix.nemo.core.map.amap.MapController;
import cn.cytanix.nemo.core.map.amap.RegeocodeCallback;
import cn.cytanix.nemo.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChatAMapFragement extends AMapBaseFragment implements MapCallback, RegeocodeCallback, LocationCallback {

	/**
	 * Host cast in onAttach and used for the loading indicator and its intent, so onCreateView
	 * relies on attachment having happened first.
	 */
	private LocatingMapActivity activity;
	/**
	 * Same host seen as MapController; this class sends mode 1 after a fix or resolved address, 2
	 * while the camera moves or with preset coordinates, and 3 on location failure.
	 */
	protected MapController mapCallback;
	private LinearLayout mapLayout;
	private ListView listView;
	PullToRefreshBase refreshView;
	/**
	 * Current map center, overwritten by a fix, a search result or a camera settle, and used for
	 * the "[位置]" list entry.
	 */
	double latitude, longitude; // 经纬度

	/**
	 * Keeps LocationArrowView from being added to the window content more than once.
	 */
	boolean arrowsAdded = false; // 添加箭头
	/**
	 * Stays false until the first camera settle or reverse-geocode result; while false,
	 * onCameraChange leaves the list alone and onCameraChangeFinish only sets the flag instead of
	 * searching.
	 */
	boolean addressResolved;

	PoiListAdapter adapter;
	/**
	 * Either the fix description or the formatted address, always with the "附近" suffix; sent to
	 * the host as its title.
	 */
	String address; // 标注上的地址
	private String city;

	@SuppressLint("HandlerLeak")
	private Handler handler = new AMapResultHandler(this);

	/**
	 * ChatGMapFragment reads these "loc"/"lon" extras back from the same intent in its
	 * onCreateView.
	 */
	private void putLocationExtra(double lat, double lng) {
		Intent intent = activity.getIntent();
		intent.putExtra("loc", lat);
		intent.putExtra("lon", lng);
	}

	// 从高德地图切换到谷歌地图
	private void showGMapFragment() {
		mapCallback.setMapFragment(new ChatGMapFragment());
	}

	private void resetMarkers() {
	}

	// 搜索地址
	private void startSearch() {
		// city comes from the last fix and is null until one arrives; the search activity scopes
		// its queries to it.
		Intent intent = new Intent(activity, ChatMapSearchActivity.class);
		intent.putExtra("city", city);
		// The request code is the enum ordinal, which onActivityResult compares against.
		startActivityForResult(intent, ChatRequestCode.MAP_SEARCH.ordinal());
	}

	@Override
	public void onLocationTimeout() {
		// getActivity() is null once detached, so the toast and finish are skipped then.
		Activity activity = getActivity();
		if (activity == null)
			return;
		ToastUtil.toast("网络出错");
		activity.finish();
	}

	@Override
	public void onScreenShot(Bitmap bitmap, String MiddleLine, String currentDate) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onLocationSuccess(AMapLocation location) {
		// Loading is hidden before the null check so a null fix doesn't leave the indicator up.
		activity.hideLoading();
		if (location == null) {
			return;
		}
		String desc = "";
		String mapType = "";
		Bundle bundle = location.getExtras();
		city = location.getCity(); // 定位到城市
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		// 用于区分高德地图和谷歌地图
		if (bundle != null) {
			// The "" default keeps desc non-null for the replace call below.
			desc = bundle.getString("desc", "");
			mapType = bundle.getString("mapType");
		}
		// A null mapType (no extras bundle) takes the else branch and stays on this map; only
		// "GMap" hands over to ChatGMapFragment.
		if (mapType != null && mapType.equals("GMap")) {
			putLocationExtra(latitude, longitude);
			showGMapFragment();
			mapView.stopLocation();
		} else {
			resetMarkers();
			// 箭头
			if (!arrowsAdded) {
				Activity activity = getActivity();
				if (activity != null) {
					LocationArrowView arrowView = new LocationArrowView(activity.getApplicationContext(), R.drawable.location_arrows);
					// Sizes the arrow overlay to the map view's current width and height.
					WindowManager.LayoutParams winLayoutParam = new WindowManager.LayoutParams(mapView.getWidth(), mapView.getHeight());
					activity.getWindow().addContentView(arrowView, winLayoutParam);
					arrowsAdded = true;
					// The reverse-geocode lookup is only issued together with the first arrow add.
					mapView.searchAddress(new LatLonPoint(latitude, longitude));
				}
			}
			// Spaces are stripped, e.g. "天河区 体育西路" becomes "天河区体育西路附近"; an empty desc gives just
			// "附近" until a geocode result replaces it.
			address = desc.replace(" ", "") + "附近";
			mapCallback.setViewId(1);
			mapCallback.setLatLng(latitude, longitude);
			mapCallback.setTitle(address);
			mapLayout.setVisibility(View.VISIBLE);
			// Zoom level 18, the same level used for preset coordinates and search results.
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18));
			mapView.stopLocation();
		}
	}

	@Override
	public void onRegeocodeResult(RegeocodeResult result, int rCode) {
		// Set before the null check, so later camera moves take the search path even if this
		// lookup failed.
		addressResolved = true;
		// Ends the loading indicator started by doPullRefreshing.
		refreshView.onPullDownRefreshComplete();
		if (result == null) {
			return;
		}
		String title = result.getRegeocodeAddress().getFormatAddress();
		List<PoiItem> pOiItems = result.getRegeocodeAddress().getPois();
		// Synthetic first entry carrying the current center, with the formatted address as its
		// snippet; it is inserted into the returned POI list in place.
		PoiItem item = new PoiItem("[位置]", new LatLonPoint(latitude, longitude), "[位置]", title);
		pOiItems.add(0, item);
		adapter.setItems(pOiItems);
		// A null address still updates the list but leaves the title and mode unchanged.
		if (title != null) {
			address = title + "附近";
			mapCallback.setViewId(1);
			mapCallback.setTitle(address);
			// The host stores this value as its mapType and returns it as the "mapType" extra.
			mapCallback.setTitleId(1);
		}
	}

	@Override
	public void onLocationFailure(AMapLocation location) {
		resetMarkers();
		mapCallback.setViewId(3);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ChatRequestCode.MAP_SEARCH.ordinal() && resultCode == Activity.RESULT_OK) {
			// A RESULT_OK reply is expected to carry a PoiItem under "data".
			PoiItem searchItem = data.getParcelableExtra("data");
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchItem.getLatLonPoint().getLatitude(), searchItem.getLatLonPoint().getLongitude()), 18));
			// Clears stale POIs before the lookup for the new point refills the list.
			adapter.setItems((List<PoiItem>) null);
			latitude = searchItem.getLatLonPoint().getLatitude();
			longitude = searchItem.getLatLonPoint().getLongitude();
			mapCallback.setLatLng(latitude, longitude);
			mapView.searchAddress(new LatLonPoint(latitude, longitude));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement MapController and be a LocatingMapActivity, or these casts throw
		// ClassCastException.
		WeakReference<MapController> reference = new WeakReference<MapController>((MapController) activity);
		WeakReference<LocatingMapActivity> locatingMapActivityRerence = new WeakReference<LocatingMapActivity>((LocatingMapActivity) getActivity());
		mapCallback = reference.get();
		this.activity = locatingMapActivityRerence.get();
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		// Zoom is forwarded on every camera change, before the addressResolved check.
		mapCallback.setZoom(position.zoom);
		if (addressResolved) {
			// During a drag the host gets mode 2, the list empties, and the loading indicator runs
			// until onRegeocodeResult completes it.
			mapCallback.setViewId(2);
			adapter.setItems((List<PoiItem>) null);
			refreshView.doPullRefreshing(false, 0);
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		// The settled camera target becomes the chosen location.
		latitude = position.target.latitude;
		longitude = position.target.longitude;
		mapCallback.setLatLng(latitude, longitude);
		mapCallback.setTitleId(1);
		// The first settle after setup only flips the flag; later settles run a new
		// reverse-geocode lookup.
		if (addressResolved) {
			mapView.searchAddress(new LatLonPoint(latitude, longitude));
		} else {
			addressResolved = true;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.chat_map_fast_addr_iv:
			// Restarts location; the next fix passes through onLocationSuccess and moves the
			// camera again.
			mapView.startLocation();
			break;
		case R.id.chat_map_search_llyt:
			startSearch();
			break;
		default:
			break;
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout llyt = (LinearLayout) inflater.inflate(R.layout.fragment_chat_amap, container, false);

		// 线程
		HandlerThread handlerThread = new HandlerThread("gmap");
		handlerThread.start();

		// 快速定位事件
		llyt.findViewById(R.id.chat_map_fast_addr_iv).setOnClickListener(this);
		refreshView = (PullToRefreshBase) llyt.findViewById(R.id.pull_base);
		listView = (ListView) llyt.findViewById(R.id.list_address);
		listView.setScrollingCacheEnabled(false);
		mapView = (AMapView) llyt.findViewById(R.id.chat_map_mapview);
		// Both values exactly 0 means no preset point, so the first branch locates the device
		// instead.
		double lat = activity.getIntent().getDoubleExtra("long_lat", 0d);
		double lng = activity.getIntent().getDoubleExtra("long_lng", 0d);
		mapLayout = (LinearLayout) llyt.findViewById(R.id.llyt_map);
		// 地址列表
		adapter = new PoiListAdapter(getActivity());
		listView.setAdapter(adapter);

		if (lat == 0d && lng == 0d) {
			// initAndLocate also starts location, while the preset branch only wires callbacks via
			// initMapCallbacks.
			mapView.initAndLocate(getActivity().getApplicationContext(), savedInstanceState, this, this);
			mapView.setRegeocodeCallback(this);
			// The map stays hidden until onLocationSuccess makes it visible.
			mapLayout.setVisibility(View.INVISIBLE);
			activity.showLoading(1);
		} else {
			mapView.initMapCallbacks(getActivity().getApplicationContext(), savedInstanceState, this, this);
			mapView.setRegeocodeCallback(this);
			Activity activity = getActivity();
			if (activity != null) {
				LocationArrowView arrowView = new LocationArrowView(activity.getApplicationContext(), R.drawable.location_arrows);
				WindowManager.LayoutParams winLayoutParam = new WindowManager.LayoutParams(mapView.getWidth(), mapView.getHeight());
				activity.getWindow().addContentView(arrowView, winLayoutParam);
				arrowsAdded = true;
				mapView.searchAddress(new LatLonPoint(lat, lng));
			}
			// Preset coordinates report mode 2 and start with an empty list until the lookup
			// returns.
			mapCallback.setViewId(2);
			adapter.setItems((List<PoiItem>) null);
			mapLayout.setVisibility(View.VISIBLE);
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 18));
			refreshView.doPullRefreshing(false, 0);
			mapLayout.setVisibility(View.VISIBLE);
		}
		mapView.getAMap().getUiSettings().setZoomControlsEnabled(false);

		refreshView.setOnRefreshListener(new AMapRefreshListener(this));
		// Pull-up loading is enabled and pull-down disabled; the refresh call below shows the
		// indicator until the first geocode result ends it.
		refreshView.setPullLoadEnabled(true);
		refreshView.setPullRefreshEnabled(false);
		listView.setOnItemClickListener(new AMapItemClickListener(this));
		refreshView.doPullRefreshing(false, 0);
		llyt.findViewById(R.id.chat_map_search_llyt).setOnClickListener(this);

		return llyt;
	}
}
