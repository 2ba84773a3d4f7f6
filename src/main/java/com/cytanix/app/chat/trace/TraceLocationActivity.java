/*
 * Shows where participants of a task reported from. onCreate reads EntityCode, room and TaskCode
 * from the intent, wires the map callbacks and queries the trace list. TraceLocationCallback then
 * adds one arrow marker per point, with its code as snippet and "lat_lng" as title. Building a
 * marker's info window fills in the member name and starts a reverse geocode, whose address is
 * written back through markerViews. The location button takes one fix that moves the camera and
 * the position marker, and a screenshot is uploaded and forwarded through ForwardCallback.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.core.map.amap.MapCallback;
import cn.cytanix.nemo.core.map.amap.RegeocodeCallback;
import cn.cytanix.nemo.util.BitmapUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.HashMap;

/**
 * 查看轨迹位置界面
 */
public class TraceLocationActivity extends CytanixActivity implements MapCallback, RegeocodeCallback, LocationCallback, InfoWindowAdapter, OnInfoWindowClickListener, OnMapLoadedListener, OnMarkerClickListener {
	
	AMapView mapView;
	private LinearLayout mapContainer;
	private ImageView shareButton,locationButton;
	TextView timeText;
    
	private long roomCode;
	private long entityCode;
	private long taskCode;
	
	/**
	 * Hold the last location fix; both stay 0.0 until onLocationSuccess, so onMapLoaded before any
	 * fix places the marker at 0,0.
	 */
	private double latitude;
	private double longitude;
	
	boolean ready = false;
	/**
	 * Camera zoom used both for a location fix and for centring on the last arrow marker.
	 */
	float zoomLevel = 19;
    
    private boolean markerAdded = false;
    private Marker positionMarker;
    /**
     * Maps a marker title ("lat_lng") to the address TextView of its info window, so the geocode
     * result that arrives later can find it.
     */
    private HashMap<String,TextView> markerViews = new HashMap<String,TextView>();
    

    @SuppressWarnings("deprecation")
	private void addPositionMarker(double lat, double lng) {
        // Only one position marker is meant to exist; markerAdded is set once it has been added.
        if(!markerAdded){
            LatLng loc = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions();
            options.position(loc).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)).draggable(true);
            positionMarker = mapView.getAMap().addMarker(options);
            markerAdded = true;
        }
    }
    
    /**
     * The snippet carries the numeric code that fillInfoWindow parses for the member name. The
     * title carries the position so the address result can be matched back. The info window is
     * shown at once.
     */
    void addArrowMarker(LatLng pos,long transactionCode){
        Marker m = mapView.getAMap().addMarker(new MarkerOptions().snippet(transactionCode+"").title(pos.latitude+"_"+pos.longitude).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_arrows)).draggable(true));
        m.setPosition(pos);
        m.showInfoWindow();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 标题栏返回按钮
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		// 转发
		case R.id.app_common_bar_right_iv:
			// Takes a screenshot without text; onScreenShot then uploads it. The button is hidden
			// in onCreate.
			mapView.takeScreenshot(null, null);
			break;
		case R.id.iv_location:
			mapView.startLocation();
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_route_history);
		
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("查看位置");
		
		// 返回按钮
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		findViewById(R.id.iv_location).setOnClickListener(this);
		
		this.shareButton = (ImageView) this.findViewById(R.id.app_common_bar_right_iv);
		this.shareButton.setImageResource(R.drawable.ic_titlebar_share);
		this.shareButton.setVisibility(View.GONE);
		
		mapContainer = (LinearLayout) findViewById(R.id.llyt_map);
		timeText = (TextView) findViewById(R.id.chat_trace_time_tv);
		
		Intent intent = this.getIntent();
        
		mapView = (AMapView) findViewById(R.id.chat_map_mapview);
		locationButton = (ImageView) findViewById(R.id.iv_location);
		locationButton.setOnClickListener(this);
        mapView.initMapCallbacks(this, savedInstanceState, this, this);
        
        mapView.getAMap().getUiSettings().setZoomPosition(0);
        mapView.getAMap().setInfoWindowAdapter(this);
        mapView.getAMap().setOnMapLoadedListener(this);
        mapView.getAMap().setOnMarkerClickListener(this);
        
		entityCode = getIntent().getLongExtra("EntityCode", 0L);
		roomCode = getIntent().getLongExtra("room", 0L);
		taskCode = getIntent().getLongExtra("TaskCode", 0L);
		
		mapView.setRegeocodeCallback(this);
		
		// Markers and the head count appear only when TraceLocationCallback receives this reply.
		new TraceRequestHelper().queryTraceList(taskCode, entityCode, new TraceLocationCallback(this), 1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map view follows the activity lifecycle; each override calls super and then the
		// matching AMapView method.
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 地图加载完成时
	 */
	@Override
	public void onMapLoaded() {
		addPositionMarker(latitude, longitude);
	}

	/**
	 * 标记被点击时
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Markers without a snippet consume the click; others keep the map's default handling,
		// which centres on the marker and shows its info window.
		return marker.getSnippet() == null;
	}

	/**
	 * 标记窗口点击时
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {}

	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {}
	
	@Override
	public void onScreenShot(Bitmap bitmap, String url, String text) {
        // Converts the bitmap to bytes and uploads it; ForwardCallback toasts the result and
        // closes the screen on success.
        new TraceRequestHelper().uploadTraceBytes(BitmapUtil.Bitmap2Bytes(bitmap), new ForwardCallback(this));
	}

	@Override
	public View getInfoContents(Marker marker) {
		// The same inflated view serves as both the info contents and the whole window.
		return getInfoWindow(marker);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// A new view is inflated on every call, so markerViews keeps the latest TextView seen for
		// each title.
		View view = getLayoutInflater().inflate(R.layout.activity_chat_trace_position_contents, null);
		fillInfoWindow(marker, view);
		return view;
	}
	
	/**
	 * Expects a numeric snippet and a title of the form lat_lng, as addArrowMarker creates them.
	 */
	public void fillInfoWindow(Marker marker, View view) {
        TextView snippetView = ((TextView) view.findViewById(R.id.snippet));
        TextView titleView = ((TextView) view.findViewById(R.id.title));

		CytanixApp.getInfoLoader().setMemberName(snippetView, this.roomCode, Long.parseLong(marker.getSnippet()), 0f);

		// For example, the title "22.5_113.25" gives lat 22.5 and lng 113.25.
		String[] latlng = marker.getTitle().split("_");
		double lat = Double.valueOf(latlng[0]);
		double lng = Double.valueOf(latlng[1]);
		
        // Registering the view before the search lets onRegeocodeResult find it when the address
        // arrives.
        markerViews.put(marker.getTitle(), titleView);
		
        mapView.searchAddress(new LatLonPoint(lat,lng));
	}
	
	@Override
	public void onRegeocodeResult(RegeocodeResult result, int rCode) {
		if (result != null){
            String address = result.getRegeocodeAddress().getFormatAddress();
            double lat = result.getRegeocodeQuery().getPoint().getLatitude();
            double lng = result.getRegeocodeQuery().getPoint().getLongitude();
            // The key is rebuilt from the query point, so it matches only when those coordinates
            // print to the same text as the marker title; unmatched results are dropped.
            TextView view = markerViews.get(result.getRegeocodeQuery().getPoint().getLatitude()+"_"+result.getRegeocodeQuery().getPoint().getLongitude());
            if(view != null){
                view.setText(address);
            }
        }
	}

	@Override
	public void onLocationSuccess(AMapLocation location) {
		if (location != null){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// Saves the fix in TracePrefs; TraceResultCallback later reads it back for the start
			// marker.
			TracePrefs.setLat(latitude);
			TracePrefs.setLng(longitude);
			
			mapContainer.setVisibility(View.VISIBLE);
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
			// Moves the existing marker instead of adding another.
			if (positionMarker != null) {
				positionMarker.setPosition(new LatLng(latitude, longitude));
			} else {
				addPositionMarker(latitude, longitude);
			}
			// One fix is enough; locating stays off until the button is pressed again.
			mapView.stopLocation();
		}
	}

	/**
	 * Failure and timeout are ignored, so the map keeps its last state.
	 */
	@Override
	public void onLocationFailure(AMapLocation location) {}

	@Override
	public void onLocationTimeout() {}

}
