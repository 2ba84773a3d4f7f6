/*
 * Shows the consume list for the code, content and type passed in the launching Intent, and hands
 * content and type back to the caller when the user leaves. onCreate reads the extras, starts a
 * location fix through AMapView, and wires up the title bar, list and pull-to-refresh. It then
 * submits the list request, whose reply goes to ConsumeListCallback. The first successful fix is
 * stored in location, location updates stop and the list is redrawn. Both the title bar's back
 * icon and the back key go through returnResult, so leaving either way ends with RESULT_OK and the
 * two extras.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.core.map.amap.RegeocodeCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardConsumeDetailActivity extends CytanixActivity implements AdapterView.OnItemClickListener, RegeocodeCallback, LocationCallback {

	private ListView listView;
	PullToRefreshBase pullRefresh;
	
	ConsumeAdapter adapter;
	
	/**
	 * Values come from the launching Intent and are 0 when an extra is missing. All three go into
	 * the list request, and content and type are also returned in the result.
	 */
	private long code;
	private long content;
	private int type;
	
	int sortMode;
	/**
	 * Built on the first tap of the sort icon and reused after that.
	 */
	private CenterListPopup sortPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		code = intent.getLongExtra("code", 0);
		content = intent.getLongExtra("content", 0);
		type = intent.getIntExtra("type", 0);
		
		this.setContentView(R.layout.activity_cupboard_consume);
		
		this.initMap();
		this.initTitleBar();
		this.initList();
		this.initPullRefresh();
		
		this.locationLoader = new EntityLocationLoader(new ConsumeDetailCallback(this));
		
		// The first list load starts right away and does not wait for the location fix.
		this.loadConsumeList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.stopLocation();
			mapView = null;
		}
		if (adapter != null) {
			adapter.clearItems();
			adapter = null;
		}
		if (locationCache != null) {
			locationCache.clear();
			locationCache = null;
		}
	}
	
	private AMapView mapView;
	
	LatLng location;
	LongSparseArray<LatLng> locationCache = new LongSparseArray<LatLng>();
	EntityLocationLoader locationLoader;
	
	private void initMap() {
		this.mapView = new AMapView(this);
		// Callbacks are bound before startLocation, so a fix is delivered to onLocationSuccess.
		this.mapView.bindLocationCallback(this, this);
		this.mapView.setRegeocodeCallback(this);
		this.mapView.startLocation();
	}
	
	private void initTitleBar() {
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView title = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		// The title shows the name looked up for content, not for code.
		CytanixApp.getInfoLoader().setName(title, content, 0);
		
		ImageView right = (ImageView) this.findViewById(R.id.app_common_bar_right_iv);
		right.setImageResource(R.drawable.ic_titlebar_rank);
		right.setOnClickListener(this);
		right.setVisibility(View.VISIBLE);
	}
	
	private void initList() {
		this.listView = (ListView) this.findViewById(R.id.consume_lv);
		this.adapter = new ConsumeAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}
	
	private void initPullRefresh() {
		this.pullRefresh = (PullToRefreshBase) this.findViewById(R.id.pull_base);
		this.pullRefresh.setPullRefreshEnabled(true);
		this.pullRefresh.setOnRefreshListener(new ConsumeRefreshListener(this));
		this.pullRefresh.setScrollTopCheck(new ListPullChecker(this));
	}
	
	final void loadConsumeList() {
		CytanixMap map = new CytanixMap();
		map.put(1536, this.code);
		map.put(339, this.content);
		map.put(662, this.type);
		this.submit(2, InsCupboard.CUPBOARD_RESTAURANT, map, new ConsumeListCallback(this));
	}
	
	private void showSortPopup(View v) {
		// The first tap creates the popup from the cupboard_sort_list strings and shows it centred
		// on the icon. Later taps show it again only when it is not already open, so repeated taps
		// never reopen a visible popup.
		if (this.sortPopup == null) {
			String[] items = this.getResources().getStringArray(R.array.cupboard_sort_list);
			this.sortPopup = new CenterListPopup(this, items, new ActivitySortListener(this));
			this.sortPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		} else if (!this.sortPopup.isShowing()) {
			this.sortPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * Puts content and type under the same keys that CupboardMainActivity reads back for request
	 * code 2, where it lowers the matching count.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("content", this.content);
		intent.putExtra("type", this.type);
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.returnResult();
			break;
			
		case R.id.app_common_bar_right_iv:	// 排序
			this.showSortPopup(v);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are CytanixMap objects. The value under key 50 is passed on as the "48" extra when
		// EntityDetailActivity is opened.
		CytanixMap map = this.adapter.getItemAt(position);
		
		Intent intent = new Intent(this, EntityDetailActivity.class);
		intent.putExtra("48", map.getLong(50));
		this.startActivity(intent);
	}
	
	/**
	 * Returns false before the list exists and true when no row is laid out yet. Otherwise both
	 * the first visible position and the first child's top must be 0; for example, position 0 with
	 * top -12 after a small scroll gives false.
	 */
	public boolean isListAtTop() {
		if (this.listView == null) return false;
		boolean result = true;
		View c = this.listView.getChildAt(0);
		if (c != null) {
			int pos = this.listView.getFirstVisiblePosition();
			int top = c.getTop();
			if (pos != 0 || top != 0) {
				result = false;
			}
		}
		return result;
	}

	@Override
	public void onLocationFailure(AMapLocation location) {
		
	}

	@Override
	public void onLocationSuccess(AMapLocation location) {
		// Only the first fix is kept, because updates stop as soon as one arrives.
		if (location != null) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			this.location = new LatLng(latitude, longitude);
			this.mapView.stopLocation();
			
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRegeocodeResult(RegeocodeResult result, int rCode) {
		// Only logs the formatted address; nothing on screen uses it.
		DebugUtil.printe("逆地址", "" + result.getRegeocodeAddress().getFormatAddress());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key goes through returnResult, so the caller receives content and type and the
		// default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.returnResult();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
}
