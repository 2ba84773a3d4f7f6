/*
 * Main fishing-net map screen. onCreate wires the buttons, sets up the map with location and
 * reverse-geocoding callbacks, then creates the two sorted order lists and the refresh task. Each
 * successful location fix, and each return from the pack page with result code 10, calls refresh,
 * which clears the visitor list and refetches it. updateOverlays rebuilds the net cache from
 * visitor entries at level 1, and both starting and placing a net need a known location.
 */
package com.cytanix.app.net;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;

import com.amap.api.location.AMapLocation;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.boat.OrderInfoEquality;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.NetCache;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.app.net.dialog.PushPopup;
import com.cytanix.app.net.pack.FishNetPackActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishNetActivity extends FishNetBaseActivity {
	RelativeLayout visitorRly;
	/**
	 * Only startList gets an equality matcher and a filter. refresh fills visitorList, and
	 * startNet fills startList.
	 */
	SortedItemList<NetOrderInfo> startList, visitorList;
	/**
	 * Removed from the handler in onDestroy, so a pending run cannot fire once the screen is gone.
	 */
	FishNetRefreshTask refreshTask;
	private RelativeLayout pushRly;
	
	Handler handler = new Handler();
	
	int pendingCount = 0;
	
	
	// 地图相关
	private void initMap(Bundle savedInstance){
		findViewById(R.id.location_iv).setOnClickListener(this);		
		addressTv = (TextView) findViewById(R.id.address_tv);
		mapView = (AMapView) findViewById(R.id.amapView);
		// initAndLocate receives the incoming bundle; map state is saved in
		// FishNetBaseActivity.onSaveInstanceState.
		mapView.initAndLocate(this, savedInstance, this, this);
		
		mapView.setRegeocodeCallback(this);
		netRequester = new FishNetApi();
		
	}
	
	private void initViews(){
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_fish_net);
		findViewById(R.id.start_rly).setOnClickListener(this);
		findViewById(R.id.push_rly).setOnClickListener(this);
		findViewById(R.id.visitor_rly).setOnClickListener(this);
		findViewById(R.id.pack_rly).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		pushRly = (RelativeLayout)findViewById(R.id.push_rly);
		visitorRly = (RelativeLayout)findViewById(R.id.visitor_rly);
	}
	
	private void initLists(){
		startList = new SortedItemList<>();
		visitorList = new SortedItemList<>();
		startList.setMatcher(new OrderInfoEquality());
		startList.setFilter(new FishNetFilter(this));
		refreshTask = new FishNetRefreshTask(this);
	}
	
	
	
	/**
	 * 更新可收获的鱼塘覆盖物
	 */
	final void updateOverlays(){
		// A null or empty visitor list returns early and leaves the previous overlays untouched.
		if(null == visitorList || 0 == visitorList.size()){
			return;
		}
		// 新的收获覆盖物
		if(overlayManager == null){
			// The cache is created once and cleared on later calls, so it holds only entries from
			// the latest pass.
			overlayManager = new NetCache();
		}else{
			overlayManager.clear();
		}
		
		for(int i = 0;i < visitorList.size();i ++){
			/**
			 * 确认等级 level可以收获
			 */
			NetOrderInfo newestInfo = visitorList.get(i);
			if(newestInfo.level == 1){
				overlayManager.put(newestInfo);
			}
		}
	}
	
	// 下鱼网
	private void startNet(){
		// Uses the same request type 3 as refresh; only the target list and the callback differ.
		netRequester.fetchNetList(3, startList,new FishNetListCallback(this));
	}
	
	
	// 查看来访记录
	private void queryVisitor(){
		netRequester.fetchNetInfo(2, new FishNetLoadCallback(this));
	}
	
	// 打开收获列表
	private void openPackPage(){
		Intent intent = new Intent(this, FishNetPackActivity.class);
		startActivityForResult(intent, 0);
	}
	
	@Override
	public void onLocationSuccess(AMapLocation location) {
		super.onLocationSuccess(location);
		// The base class stores the new location first, so refresh runs against the updated
		// position.
		refresh();
	}
	
	
	@Override
	public void refresh() {
		// Clearing first keeps entries from an earlier fetch out of the new result.
		visitorList.clear();
		netRequester.fetchNetList(3, visitorList, new FishNetRefreshCallback(this));
	}
	

	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 10){
			/**
			 * 直接从背包页返回
			 */
			mapView.clearMap();
			refresh();
		}
	}
	
	
	@Override
	public void onClick(View view) {
		
		if(view.getId() == R.id.visitor_rly){
			queryVisitor();
		}else if(view.getId() == R.id.start_rly){
			if(null == location){
				toast("定位失败，请重新定位后再下网");
			}else{
				startNet();
			}
		}else if(view.getId() == R.id.push_rly){
			if(null == location){
				toast("定位失败，请重新定位后再投放");
			}else{
				FishNetPushInfo pushInfo = new FishNetPushInfo();
				// Coordinates are sent as integers in millionths of a degree: latitude 22.5
				// becomes 22500000. The cast truncates rather than rounds.
				pushInfo.latitude = (long)(location.latitude * (Math.pow(10,6)));
				pushInfo.longitude = (long)(location.longitude * (Math.pow(10,6)));
				PushPopup pushPopup = new PushPopup(FishNetActivity.this, pushInfo);
				pushPopup.show(pushRly);
			}
		}else if(view.getId() == R.id.pack_rly){
			openPackPage();
		}else if(view.getId() == R.id.location_iv){
			mapView.startLocation();
		}else if(view.getId() == R.id.app_common_bar_left_iv){
			finish();
		}
		
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);	
		Log.v("fishnetactivity", Thread.currentThread().getName()+"main");
		setContentView(R.layout.activity_fishnet);
		Window window = getWindow();
		View decorView =  window.getDecorView();
		// initViews must run before initMap, which looks up views in the same layout. initLists
		// creates visitorList, which refresh clears once a location fix arrives.
		initViews();
		initMap(bundle);
		initLists();
		
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(refreshTask);
	}
	
	
	

}
