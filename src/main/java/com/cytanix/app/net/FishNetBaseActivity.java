/*
 * Base screen for the fishing-net pages, holding the AMap view and the current location used by
 * subclasses. Location fixes and reverse-geocode results both overwrite the location and the
 * address text. When the camera stops moving, the address shows a loading text and a new address
 * search starts for the camera target. It draws the net range as a circle, places order markers
 * with a countdown or a fixed label, and passes pause, resume, save and destroy on to the map
 * view.
 */
package com.cytanix.app.net;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.core.map.amap.MapCallback;
import cn.cytanix.nemo.core.map.amap.RegeocodeCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.net.cache.NetCache;
import com.cytanix.app.net.dialog.HarvestResultDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.math.BigDecimal;

public class FishNetBaseActivity extends CytanixActivity implements MapCallback,RegeocodeCallback, LocationCallback, AMap.OnCameraChangeListener, AMap.OnMapClickListener{
	public AMapView mapView;
	protected TextView addressTv;
	/**
	 * Null until a location fix or geocode result arrives; drawRadius and the subclass buttons
	 * check it before use.
	 */
	protected LatLng location; 
	protected NetCache overlayManager;
	protected FishNetApi netRequester;
	/**
	 * One listener instance is shared by every marker.
	 */
	private AMap.OnMarkerClickListener markerClickListener = new FishNetMarkerClickListener(this);
	
	HarvestResultDialog packList;
	
	/**
	 * 创建地图标记图标
	 */
	protected View createMarkerView(String val){
		View view = getLayoutInflater().inflate(R.layout.view_mark_fishnet, null);
		((TextView)view.findViewById(R.id.marker_tv_val)).setText(val);
		return view;
	}
	
	
	
	/**
	 * 下鱼范围可视化
	 */
	public void drawRadius(int range){
		
		AMap aMap;
		
		if(location == null){
			toast("获取地图信息失败");
		}else{
			// The map is cleared first, so repeated calls leave a single range circle instead of
			// stacking them.
			mapView.clearMap();
			mapView.getAMap().moveCamera(CameraUpdateFactory.changeLatLng(location));
			aMap = mapView.getAMap();
			CircleOptions circleOptions = new CircleOptions();
			// range is in kilometres while AMap's radius takes metres: range 3 gives 3000. Stroke
			// and fill use the same translucent colour.
			circleOptions.center(location)
						.radius(range * 1000)
						.strokeColor(0x264F8DF5)
						.fillColor(0x264F8DF5)
						.strokeWidth(1);
			aMap.addCircle(circleOptions);
		}
	}

	@Override
	public void onScreenShot(Bitmap arg0, String arg1, String arg2) {
		
	}


	@Override
	public void onLocationSuccess(AMapLocation amapLocation) {
		if(null != amapLocation){
			Bundle bundle = amapLocation.getExtras();
			// Without extras the description is empty, so the address text is only the appended
			// suffix.
			String content = bundle != null ? bundle.getString("desc") : "";
			double lat = amapLocation.getLatitude();
			double lon = amapLocation.getLongitude();
			String addr = content.replace(" ", "");
			location = new LatLng(lat, lon);
			addr += "附近";
			addressTv.setText(addr);	
			moveToLocation();	
			// Location stops after the first fix, so a new fix needs another startLocation call,
			// as the location button does.
			mapView.stopLocation();
		}
	}
	
	@Override
	public void onLocationFailure(AMapLocation amapLocation) {			
	}

	@Override
	public void onLocationTimeout() {	
	}
	
	@Override
	public void onRegeocodeResult(RegeocodeResult regeocodeResult, int result) {
		if(null != regeocodeResult){
			RegeocodeQuery regeocodeQuery = regeocodeResult.getRegeocodeQuery();
			LatLonPoint latLonPoint = regeocodeQuery.getPoint();
			// The queried point, not the device position, becomes the location, so after a map
			// drag later actions use the camera target.
			location = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
			String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
			if(null != address){
				addressTv.setText(address);	
			}else{
				addressTv.setText("未知路段");
			}
		}		
	}
	
	
	
	/**
	 * 添加鱼塘 覆盖物添加
	 */
	protected void addMarker2(NetOrderInfo info){
		if(info == null || (info.landCode == 0 && info.landCode == 0)){
			return ;
		}
		
		// Marker coordinates arrive in millionths of a degree, latitude from landCode and
		// longitude from entityCode. 22500000 / 10^6 gives 22.5, rounded half-up to six decimals.
		double	lat = new BigDecimal(info.landCode /Math.pow(10, 6)).setScale(6,BigDecimal.ROUND_HALF_UP).doubleValue();
		double	lon = new BigDecimal(info.entityCode /Math.pow(10, 6)).setScale(6,BigDecimal.ROUND_HALF_UP).doubleValue();
				
		LatLng latLng = new LatLng(lat,lon);
		Marker marker = mapView.getAMap().addMarker(new MarkerOptions().position(latLng));
		// Countdown milliseconds become whole seconds: 4500 ms shows 4. Zero or less shows the
		// fixed label.
		int temp = (int) (FishNetHelper.getCountdownMillis(info)/1000);
		if(temp > 0){
			marker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView(""+temp)));
		}else{
			marker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView("起")));
		}
		// Attaching the info lets code that receives the marker read the order back.
		marker.setObject(info);
		mapView.getAMap().setOnMarkerClickListener(markerClickListener);
	}
	
	// 移动到当前位置
	protected void moveToLocation(){
		// Zoom level 18 is applied on every move, whatever the user had zoomed to.
		mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
	}

	//地图拖动监听
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {		
	}
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// The placeholder stays until the reverse-geocode result replaces it in onRegeocodeResult.
		addressTv.setText("加载中...");
		LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
		mapView.searchAddress(latLonPoint);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        if(mapView != null){
        	mapView.onDestroy();
        }
        if(overlayManager != null){
        	 overlayManager.clear();
        }
	}
	
	
	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		if(mapView != null){
			mapView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mapView != null){
			mapView.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(mapView != null){
			mapView.onSaveInstanceState(outState);
		}
	}

	/**
	 * Empty here; FishNetActivity overrides it to refetch the visitor list.
	 */
	public void refresh(){
		
	}
}
