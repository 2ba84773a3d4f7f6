/*
 * Lists nearby organisations. onCreate sets up the list and starts a location request; the first
 * successful fix stores the position, stops locating and leads to a nearby query through
 * loadNearby. Before that query it may fetch the profile of a fixed entity, picked by test or
 * production server, through CircleWorkCommonwealLocationCallback, which settles the company type
 * to send. CircleWorkCommonwealListCallback then replaces entities and the adapter redraws, and
 * tapping a row opens that entity's detail screen.
 */
package com.cytanix.app.circle.circlework.commonweal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.CircleWorkEntityDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * The activity is its own row-click listener and location callback; location stays null until the
 * first fix, and the adapter reads it for every row's distance.
 */
public class CircleWorkCommonwealListActivity extends CytanixActivity implements AdapterView.OnItemClickListener, LocationCallback {
	
	// 位置
	LatLng location;
	
	private ListView listView;
	CircleWorkCommonwealAdapter adapter;
	private AMapView mapView;
	
	/**
	 * The rows shown by the adapter; the list callback replaces the whole list when a query
	 * succeeds.
	 */
	ArrayList<CytanixMap> entities = new ArrayList<CytanixMap>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_commonweal_list);
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(mApplication.getEntityIssuer().entityTypeName);
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		listView.setOnItemClickListener(this);
		adapter = new CircleWorkCommonwealAdapter(this);
		listView.setAdapter(adapter);
		mapView = new AMapView(this);
		mapView.bindLocationCallback(this, this);
		mapView.startLocation();
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap am = entities.get(position);
		long entityCode = am.getLong(50);
		Intent intent = new Intent(CircleWorkCommonwealListActivity.this, CircleWorkEntityDetailActivity.class);
		intent.putExtra("key_entity_code", entityCode);
		// SINGLE_TOP reuses a detail screen that is already at the top of the stack instead of
		// stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	@Override
	public void onLocationSuccess(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			// 纬度
			final double latitude = aMapLocation.getLatitude();
			// 经度
			final double longitude = aMapLocation.getLongitude();
			location = new LatLng(latitude, longitude);
			// Locating stops after the first fix so later fixes do not start repeated queries.
			mapView.stopLocation();
			
			// 考虑在公益环境，先去获取组织的企业性质
			long entityCode = mApplication.isTestServer() ? 141321603972179L : 141321603908275L;
			// The entity's profile is fetched first only when CodeUtil reports type 2 for the
			// code; otherwise the nearby query runs at once with company type 1.
			if(CodeUtil.getType(entityCode) == 2){
				final CytanixString entityString = CytanixApp.getInfoLoader().getCytanixString(entityCode);
				CytanixMap am = new CytanixMap();
				am.put(48, entityCode);
				am.put(-30432, 4l);
				// The cached CytanixString and the coordinates go to the callback so it can update
				// the cache and then call loadNearby itself.
				CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, am, new CircleWorkCommonwealLocationCallback(this, entityCode, entityString, latitude, longitude));
			}else{
				loadNearby(latitude, longitude, 1);
			}
		}
	}

	@Override
	public void onLocationFailure(AMapLocation aMapLocation) {
		toast("定位失败");
	}
	
	final void loadNearby(double latitude, double longitude, int companyType) {
		CytanixMap inMap = new CytanixMap();
		// Degrees are sent as longs scaled by one million, dropping digits past the sixth decimal,
		// so 113.123456789 becomes 113123456; the adapter divides by 1E6 to reverse this.
		inMap.put(177, (long)(longitude * 1E6));
		inMap.put(178, (long)(latitude * 1E6));
		inMap.put(176, 1l);
		// companyType is 1 on the direct path, or whatever the profile callback settled on, which
		// defaults to 2.
		inMap.put(801, companyType);
		CytanixApp.getEngineLoader().submit(3, InsWork.WORK_GETVOLUNTEER, inMap, new CircleWorkCommonwealListCallback(this));
	}
}
