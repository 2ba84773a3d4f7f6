/*
 * Lets the user fine-tune a clock-in spot on a map and return it to the caller. A starting target
 * comes from the intent, or else from the first location fix. Each fix draws a 500 m circle and
 * starts a nearby POI search whose pages are appended to the list; tapping a POI moves the chosen
 * point and camera there. Confirming returns the chosen point and address only when it lies within
 * 500 m of the target.
 */
package com.cytanix.app.circle.circlework.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cytanix.app.circle.circlework.location.CircleWorkMapActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class CircleWorkSignMapActivity extends CircleWorkMapActivity implements AdapterView.OnItemClickListener, PoiSearch.OnPoiSearchListener {

	/**
	 * Taken from mapView in initMap; used for the circle and camera moves.
	 */
	private AMap aMap;
	private Circle circle;
	private PoiSearch poiSearch;
	/**
	 * Kept so onPoiSearched can drop results of any query other than the latest, and so
	 * loadNextPage can advance its page.
	 */
	private PoiSearch.Query poiQuery;			// poi查询条件类

	private PoiResult poiResult;				// poi返回的结果
	private PullToRefreshBase pullRefresh;
	private ListView listView;
	
	/**
	 * Zero-based page of POI results; loadNextPage raises it before each further request.
	 */
	private int pageNum = 0;
	/**
	 * Holds every loaded page in order, so its positions match the list positions onItemClick
	 * receives.
	 */
	ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
	
	/**
	 * Anchor of the 500 m check on confirm; it never follows POI taps, only the intent or the
	 * first fix.
	 */
	private LatLng targetLatLng;				// 已经打卡了的经纬度
	private MapPoiAdapter poiAdapter;
	
	/**
	 * Runs before initViews in onCreate; with a target from the intent, the camera animates to it
	 * over one second.
	 */
	private void initMap(Bundle bundle) {
		findViewById(R.id.location_iv).setOnClickListener(this);
		
		addressTv = (TextView) findViewById(R.id.address_tv);
		if (!TextUtils.isEmpty(address)) {
			addressTv.setText(address);
		}
		
		mapView = (AMapView) findViewById(R.id.amapView);
		aMap = mapView.getMap();
		mapView.initAndLocate(this, bundle, this, this);
		mapView.setRegeocodeCallback(this);
		
		if (targetLatLng != null) {
			CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(targetLatLng, getZoomLevel(), 0, 0));
            aMap.animateCamera(cameraUpdate, 1000, null);
		}
	}
	
	/**
	 * Marks the 500 m range around a point with a faint grey fill and stroke, matching the limit
	 * checked on confirm.
	 */
	private void drawRadius(LatLng latLng) {
		circle = aMap.addCircle(
			new CircleOptions()
				.center(latLng)
				.radius(500)
				.strokeColor(Color.argb(50, 1, 1, 1))
				.fillColor(Color.argb(50, 1, 1, 1))
				.strokeWidth(1));
	}
	
	/**
	 * The query has no keyword, type or city and asks for 20 items on the current page; the search
	 * starts only when a point is given, and the query is stored even when it is not.
	 */
	private void searchPoi(LatLonPoint lpt) {
		poiQuery = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		poiQuery.setPageSize(20);					// 设置每页最多返回多少条poiItem
		poiQuery.setPageNum(pageNum);				// 设置查询的页码
		
		if (lpt != null) {
			poiSearch = new PoiSearch(this, poiQuery);
			poiSearch.setOnPoiSearchListener(this);
			poiSearch.setBound(new PoiSearch.SearchBound(lpt, 500, true));// 设置搜索区域为以lpt为中心500米范围
			poiSearch.searchPOIAsyn();// 异步搜索
		}
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("地点微调");
		ImageView rigthView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rigthView.setVisibility(View.VISIBLE);
		rigthView.setImageResource(R.drawable.ic_titlebar_ok);
		rigthView.setOnClickListener(this);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		poiAdapter = new MapPoiAdapter(this);
		
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		// Only pull-up loading of further pages is enabled, not pull-down refresh.
		pullRefresh.setPullLoadEnabled(true);
		pullRefresh.setPullRefreshEnabled(false);
		pullRefresh.setOnRefreshListener(new MapRefreshListener(this));
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		listView.setOnItemClickListener(this);
		listView.setAdapter(poiAdapter);
	}
	
	/**
	 * Needs an earlier searchPoi with a point, which creates poiSearch; it reruns that search one
	 * page further, for example from page 0 to page 1.
	 */
	final void loadNextPage() {
		pageNum++;
		poiQuery.setPageNum(pageNum);
		poiSearch.searchPOIAsyn();
	}
	
	@Override
	protected int getZoomLevel() {
		return 16;
	}
	
	@Override
	protected void showLocation(AMapLocation amapLocation) {
		if (amapLocation != null) {
			Bundle bundle = amapLocation.getExtras();
			// desc defaults to an empty string, also when the extras hold no "desc" key.
			String desc = "";
			if (bundle != null) {
				desc = bundle.getString("desc", "");
			}
			double lat = amapLocation.getLatitude();
			double lng = amapLocation.getLongitude();
			// For example a description of "A Road 5" becomes "ARoad5" followed by the suffix.
			address = desc.replace(" ", "") + "附近";
			latLng = new LatLng(lat, lng);
			
			mapView.stopLocation();
			if (targetLatLng == null) {
				mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel()));
				targetLatLng = latLng;
				addressTv.setText(address);
			}
			drawRadius(latLng);
			searchPoi(new LatLonPoint(latLng.latitude, latLng.longitude));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Both points must be known; a straight-line distance above 500 m is refused, so
			// exactly 500 m is accepted.
			if (targetLatLng != null && latLng != null) {
				if (AMapUtils.calculateLineDistance(targetLatLng, latLng) > 500) {
					toast("超过限定范围");
				} else {
					Intent intent = new Intent();
					// The extra keys are used as spelled, so the caller must read these exact
					// keys.
					intent.putExtra("lagtitude", latLng.latitude);
					intent.putExtra("longitude", latLng.longitude);
					intent.putExtra("address", address);
					// The caller gets result code 101 with the chosen point and address.
					setResult(101, intent);
					finish();
				}
			} else {
				toast("正在获取数据，请稍候!");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_circlework_sign_map);
		
		// A zero in either coordinate counts as no target given, and then the address extra is not
		// read.
		double lat = getIntent().getDoubleExtra("latidude", 0);
		double lng = getIntent().getDoubleExtra("longitude", 0);
		if (lat != 0 && lng != 0) {
			targetLatLng = new LatLng(lat, lng);
			address = getIntent().getStringExtra("address");
		}

		// initMap starts locating, and its later callbacks use the list views that initViews sets
		// up right after.
		initMap(bundle);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 这里是位置微调，一次只有一个地址是有效的，把其他的清掉
		poiAdapter.setSelected(position);
		
		// The address, camera and latLng, which confirm returns, all follow the tapped place.
		PoiItem poiItem = poiItems.get(position);
		address = poiItem.getSnippet();
		// Only a placeholder appears here; this method does not put the snippet on screen.
		addressTv.setText("加载中...");
		latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
		// 移动过去
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, getZoomLevel(), 0, 0));
        aMap.animateCamera(cameraUpdate, 1000, null);
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int index) {}

	@Override
	public void onPoiSearched(PoiResult result, int index) {
		// The pull view is closed for each result, stale or empty ones included.
		this.pullRefresh.onRefreshComplete();
		// Results from an older query object are ignored by comparing with the current poiQuery.
		if (result != null && result.getQuery() != null && result.getQuery().equals(poiQuery)) {
			this.poiResult = result;
			ArrayList<PoiItem> tempPoiItems = this.poiResult.getPois();                       // 取得当前页的poiitem数据
			List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();   // 当搜索不到poiitem数据时，会有一些搜索建议，如果行政区划一致，会返回poi的信息
			// Non-empty pages are appended to the items earlier pages loaded.
			if (tempPoiItems != null && tempPoiItems.size() > 0) {
				poiItems.addAll(tempPoiItems);
				poiAdapter.notifyDataSetChanged();
			} else if (suggestionCities != null && suggestionCities.size() > 0) {
				
			}
		}
	}
}
