/*
 * Shows details of employees' clock-in records passed in through the intent. onCreate builds the
 * list, a geocoder and a main-looper handler, then loadEmployees copies and sorts the records,
 * starts reverse geocoding for records with coordinates but no title, and sends a location query
 * for the first record. Replies come back through GeocodeCallback and PermissionCallback;
 * onDestroy clears the handler's queue.
 */
package com.cytanix.app.circle.circlework.sign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 员工考勤打卡详情
 */
public class CircleWorkSignDetailActivity extends CytanixActivity {

	ListView listView;
	DetailAdapter adapter;
	
	Handler handler;
	
	ArrayList<ClockInfo> employees;
	int pageIndex;
	int selectedIndex;
	
	ConfigurableDialog tipDialog;
	LuckyDialog luckyDialog;

	private GeocodeSearch geocodeSearch;
	
	/**
	 * Must run after geocodeSearch is created in onCreate, because it starts geocode queries.
	 */
	private void loadEmployees() {
		employees = new ArrayList<ClockInfo>();
		// 获取传递过来的数据对象
		@SuppressWarnings("unchecked")
		ArrayList<ClockInfo> employees = (ArrayList<ClockInfo>) getIntent().getSerializableExtra("key_employee_list");
		// The extra must hold a list; addAll throws NullPointerException on a null collection.
		this.employees.addAll(employees);
		// 将数据进行规整
		Collections.sort(this.employees, new RecordComparator(this));

		if (this.employees.size() > 0) {
			Iterator<ClockInfo> iterator = this.employees.iterator();
			while (iterator.hasNext()) {
				ClockInfo clockInfo = iterator.next();
				// Records with a title or with a zero coordinate are not geocoded.
				if (clockInfo.title == null && clockInfo.end != 0 && clockInfo.start != 0) {
					// end and start hold latitude and longitude scaled by one million; for example
					// end 23456789 gives latitude 23.456789.
					LatLonPoint latLng = new LatLonPoint(clockInfo.end / 1e6, clockInfo.start / 1e6);
					// 10 is the search radius and autonavi the coordinate type of the point.
					RegeocodeQuery query = new RegeocodeQuery(latLng, 10, "autonavi");
					geocodeSearch.getFromLocationAsyn(query);
				}
			}
			// Only the first record in sorted order drives the query: its limit is passed as the
			// circle id and its time as the account code.
			ClockInfo employee = this.employees.get(0);
			queryLocation(employee.limit, employee.time);
		}
	}
	
	/** 加载员工打卡详情记录 */
	final void loadSignDetail(long employeeId) {
		CytanixMap params = new CytanixMap();
		params.put(48, employeeId);
		// The reply for this employee's lucky state is handled by SignListCallback.
		submit(0, InsWork.WORK_GET_LUCKY_STATE, params, new SignListCallback(this));
	}
	
	private void queryLocation(long circleId, long accountCode) {
		CytanixMap params = new CytanixMap();
		params.put(-30456, 2l);
		params.put(368, accountCode);
		params.put(739, 8l);
		// The current user's account code travels alongside the target account code.
		params.put(661, CytanixApp.getInstance().getAccountCode());
		// circleId is not sent; it is handed to PermissionCallback for use when the reply arrives.
		submit(0, InsWork.ENTITY_WORK_PLAYERDOWNLOAD, params, new PermissionCallback(this, circleId));
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// The base class sees every click too, including the back button after finish.
		super.onClick(arg0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_circlework_sign_detail);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("打卡详情");
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		listView.setOnScrollListener(new DetailScrollListener(this));
		
		geocodeSearch = new GeocodeSearch(mApplication);
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeCallback(this));
		
		// Bound to the main looper so its messages run on the UI thread.
		handler = new DetailHandler(this, Looper.getMainLooper());
		
		loadEmployees();
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Drops every pending message and callback so none run after the activity is
			// destroyed.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

}
