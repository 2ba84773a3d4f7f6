/*
 * Base map screen that holds the current point (latLng) and its address text. Two paths feed them:
 * a location fix through showLocation, and an address lookup that runs after each camera move and
 * ends in onRegeocodeResult. A subclass must assign mapView and addressTv before these callbacks
 * fire. The lifecycle overrides forward to mapView and skip it while it is still null. The
 * screenshot, timeout, failure, map-click and camera-change callbacks are left empty.
 */
package com.cytanix.app.circle.circlework.location;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.MapCallback;
import cn.cytanix.nemo.core.map.amap.RegeocodeCallback;
import cn.cytanix.nemo.core.map.amap.LocationCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytanix.app.widgets.CytanixActivity;

public class CircleWorkMapActivity extends CytanixActivity implements MapCallback, RegeocodeCallback, LocationCallback,
		OnCameraChangeListener, OnMapClickListener {

	protected AMapView mapView;
	protected TextView addressTv;
	/**
	 * Null until a fix or an address result arrives, and subclasses treat null as "no position
	 * yet".
	 */
	protected LatLng latLng;
	protected String address;

	/** 获取屏幕截图 */
	@Override
	public void onScreenShot(Bitmap bitmap, String path, String picName) {
	}

	/** 定位超时 */
	@Override
	public void onLocationTimeout() {
	}

	/** 获取定位成功 */
	@Override
	public void onLocationSuccess(AMapLocation aMapLocation) {
		showLocation(aMapLocation);
	}

	/** 获取定位失败 */
	@Override
	public void onLocationFailure(AMapLocation aMapLocation) {
	}

	@Override
	public void onRegeocodeResult(RegeocodeResult result, int rCode) {
		if (result != null) {
			// The point comes from the query rather than the address, so latLng is the camera
			// target that was looked up.
			LatLonPoint llp = result.getRegeocodeQuery().getPoint();
			latLng = new LatLng(llp.getLatitude(), llp.getLongitude());
			// The field can be null here, and then the label shows a placeholder while address
			// itself stays null.
			address = result.getRegeocodeAddress().getFormatAddress();
			if (address != null) {
				addressTv.setText(address);
			} else {
				addressTv.setText("未知路段");
			}
		}
	}

	protected void setScrollEnabled(boolean b) {
		mapView.getAMap().getUiSettings().setScrollGesturesEnabled(b);
	}

	/** 移动到目标位置时显示的级别 */
	protected int getZoomLevel() {
		// showLocation uses level 18 when it moves the camera, and subclasses may override it.
		return 18;
	}

	/** 查看当前定位所在位置 */
	protected void showLocation(AMapLocation location) {
		if (location != null) {
			Bundle bundle = location.getExtras();
			// Defaults to empty, so a location without extras produces just "附近".
			String curLocationStr = "";
			if (bundle != null) {
				curLocationStr = bundle.getString("desc", "");
			}

			double curLatitudem = location.getLatitude(); // 当前纬度
			double curLongitude = location.getLongitude();
			// Spaces are removed before the suffix is added, for example a desc of "A B" gives
			// "AB附近".
			address = curLocationStr.replace(" ", "") + "附近";

			latLng = new LatLng(curLatitudem, curLongitude);
			addressTv.setText(address);
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel()));
			// Location stops after the first fix, so later fixes do not move the camera again
			// until startLocation is called.
			mapView.stopLocation();
		}
	}

	/** 单击地图时 */
	@Override
	public void onMapClick(LatLng arg0) {
	}

	/** 地图的位置改变时 */
	@Override
	public void onCameraChange(CameraPosition arg0) {
	}

	/** 地图的位置改变完成时 */
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// The label shows loading text until onRegeocodeResult replaces it with the looked-up
		// address.
		addressTv.setText("加载中...");
		LatLonPoint llp = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
		mapView.searchAddress(llp);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// mapView is assigned by the subclass, so every forward here is skipped while it is still
		// null.
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}
}
