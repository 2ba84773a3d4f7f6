/*
 * Owner screen for placing a push on a map. After the layout and click targets are wired, initMap
 * starts the map view with location and reverse-geocode callbacks, using the location, mapView and
 * addressTv members inherited from FishNetBaseActivity. Tapping the paper or complaint row builds
 * a new FishNetPushInfo from the current location, mode, entity code and paper role. The paper
 * path then queries through FishNetApi, and the other path opens a PushDialog. A paper chosen
 * elsewhere returns with result code 100, is written into the push and is shown in the open
 * dialog.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;

import com.amap.api.maps.CameraUpdateFactory;
import com.cytanix.app.net.FishNetBaseActivity;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.dialog.AreaPopupWindow;
import com.cytanix.app.net.dialog.PushDialog;
import com.cytanix.heshan.jingwu.app.R;

public class FishNetPushEntitySettingActivity extends FishNetBaseActivity {
	
	private NetPaperInfo paper;
	private PushDialog pushDialog;
	private FishNetApi netHelper;
	private RelativeLayout popupLayout;
	
	int mode = 0;
	int paperRole;
	TextView areaText;
	FishNetPushInfo pushData;
	TextView areaDetailText;
	/**
	 * Read from "key_entitycode" in initViews, 0 when absent, and copied into each push built in
	 * onClick.
	 */
	long entityCode;
	
	private void initMap(Bundle savedInstanceState) {
		findViewById(R.id.location_iv).setOnClickListener(this);
		addressTv = (TextView) findViewById(R.id.address_tv);
		mapView = (AMapView) findViewById(R.id.amapView);
		mapView.initAndLocate(this, savedInstanceState, this, this);
		mapView.setRegeocodeCallback(this);
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_entity);
		netHelper = new FishNetApi();
		
		areaText = (TextView) findViewById(R.id.text_area);
		areaDetailText = (TextView) findViewById(R.id.area_detail_tv);
		popupLayout = (RelativeLayout) findViewById(R.id.popupwindow);
		
		popupLayout.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.entitypush_paper_llyt).setOnClickListener(this);
		findViewById(R.id.entitypush_poper_llyt).setOnClickListener(this);
	
		entityCode = getIntent().getLongExtra("key_entitycode", 0);
		paperRole = getIntent().getIntExtra("key_paper_role", 0);
		toast("请选择投放地址，设定捞鱼范围");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_entity_setting);
		// Both init steps look up views, so they must follow setContentView; the saved state is
		// passed on to the map view.
		initViews();
		initMap(savedInstanceState);
	}
	
	private void submitPaperPush() {
		netHelper = new FishNetApi();
		// Queries with paper code 0 for this entity, and the outcome goes to
		// PushInfoCheckCallback; each call replaces netHelper with a new instance.
		netHelper.submitHarvestRequest(entityCode, 0L, new PushInfoCheckCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == resultCode && data != null) {
			paper = (NetPaperInfo) data.getSerializableExtra("paper");
			// A result without a paper leaves the push's paperCode unchanged but is still passed
			// to the dialog.
			if (paper != null) {
				pushData.paperCode = paper.paperCode;
			}
			if (pushDialog != null) {
				pushDialog.showPaper(paper);
			}
		} 
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.app_common_bar_left_iv) {
			finish();
		} else if (id == R.id.entitypush_paper_llyt || id == R.id.entitypush_poper_llyt) {
			if (location == null) {
				toast("定位失败，请重新定位后再投放");
				return;
			}
			// A new push is built on every tap, so values from an earlier tap, such as a picked
			// paper code, do not carry over.
			pushData = new FishNetPushInfo();
			// Coordinates are stored as millionths of a degree and truncated: 23.1234567 becomes
			// 23123456.
			pushData.latitude = (long) (location.latitude * 1000000);
			pushData.longitude = (long) (location.longitude * 1000000);
			pushData.mode = mode;
			pushData.entityCode = entityCode;
			pushData.paperRole = paperRole;
			if (id == R.id.entitypush_paper_llyt) {
				pushData.channel = 1; // 公告
				submitPaperPush();
			} else {
				pushData.channel = 2; // 吐槽
				pushDialog = new PushDialog(this, null, pushData.entityCode, pushData);
				pushDialog.show();
			}
		} else if (id == R.id.location_iv) {
			mapView.startLocation();
		} else if (id == R.id.popupwindow) {
			new AreaPopupWindow(this, new DistanceSelectCallback(this)).show(popupLayout);
		}
	}
	
	@Override
	protected void moveToLocation() {
		// Each move also applies zoom level 12.
		mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0F));
	}

}
