/*
 * Lists nearby dining entities and links to a join page. onCreate starts a location fix and sets
 * up the title bar, list and pull-to-refresh, but sends no request itself. When the first fix
 * arrives, it is stored, location updates stop, and requestNearby sends the position with
 * NearestAssociationCallback. requestEntities sends a second query, built from the code, latitude
 * and longitude fields plus a caller-chosen order, and its reply goes to MerchantListCallback.
 * Tapping a row opens that entity's detail page.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/** 附近餐饮 */
public class CupboardEntityActivity extends CytanixActivity implements AdapterView.OnItemClickListener, LocationCallback {
	
	long code;
	/**
	 * Integer coordinates that requestEntities sends under keys 178 and 177. requestNearby fills
	 * the same keys with scaled degrees.
	 */
	int latitude;
	int longitude;
	int searchRange;
	
	private ListView listView;
	PullToRefreshBase pullRefresh;
	
	EntityListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cupboard_nearby);
		
		this.initMap();
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView title = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		title.setText("附近餐饮");
		
		ImageView right = (ImageView) this.findViewById(R.id.app_common_bar_right_iv);
		right.setImageResource(R.drawable.ic_titlebar_entity_join);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		
		listView = (ListView) this.findViewById(R.id.person_lv);
		adapter = new EntityListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		this.initPullRefresh();
		
		this.locationLoader = new EntityLocationLoader(new EntityListBridge(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.stopLocation();
			mapView = null;
		}
		if (locationCache != null) {
			locationCache.clear();
			locationCache = null;
		}
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

	private AMapView mapView;
	
	LatLng location;
	
	LongSparseArray<LatLng> locationCache = new LongSparseArray<LatLng>();
	
	EntityLocationLoader locationLoader;
	
	private void initMap() {
		this.mapView = new AMapView(this);
		this.mapView.bindLocationCallback(this, this);
		this.mapView.startLocation();
	}
	
	private void initPullRefresh() {
		this.pullRefresh = (PullToRefreshBase) this.findViewById(R.id.pull_base);
		this.pullRefresh.setPullRefreshEnabled(true);
		// Both pull-down refresh and pull-up loading are enabled, and no scroll-top check is set,
		// unlike the other cupboard lists.
		this.pullRefresh.setPullLoadEnabled(true);
		this.pullRefresh.setOnRefreshListener(new EntityRefreshListener(this));
	}
	
	/**
	 * Does nothing until a fix has arrived. Degrees are multiplied by 10^6 and truncated to long,
	 * so a latitude of 30.5 is sent as 30500000.
	 */
	final void requestNearby() {
		if (this.location != null) {
			CytanixMap map = new CytanixMap();
			map.put(177, (long)(this.location.longitude * Math.pow(10, 6)));
			map.put(178, (long)(this.location.latitude * Math.pow(10, 6)));
			this.submit(2, InsCupboard.CUPBOARD_NEAR_ASSOCIATION, map, new NearestAssociationCallback(this));
		}
	}
	
	final void requestEntities(int orderType) {
		CytanixMap map = new CytanixMap();
		map.put(339, code);
		map.put(178, latitude);
		map.put(177, longitude);
		map.put(700, orderType);
		// The same fixed value is sent with every entity query.
		map.put(659, 100L);
		this.submit(2, InsCupboard.CUPBOARD_ENTITY_ASSOCIATION, map, new MerchantListCallback(this));
	}

	@Override
	public void onLocationFailure(AMapLocation location) {
		
	}

	@Override
	public void onLocationSuccess(AMapLocation location) {
		if (location != null) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			this.location = new LatLng(latitude, longitude);
			// Updates stop after the first fix, so requestNearby runs once per started location
			// session.
			this.mapView.stopLocation();
		
			adapter.notifyDataSetChanged();
		
			this.requestNearby();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The value under key 50 of the tapped row becomes the "48" extra of the detail page.
		CytanixMap map = this.adapter.getMap(position);
		
		Intent intent = new Intent(this, EntityDetailActivity.class);
		intent.putExtra("48", map.getLong(50));
		this.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
			
		case R.id.app_common_bar_right_iv:	// 商家加盟
			// Opens the join page that lists the regional phone numbers.
			Intent intent = new Intent(this, CupboardEntityJoinActivity.class);
			this.startActivity(intent);
			break;

		default:
			break;
		}
	}
	
}
