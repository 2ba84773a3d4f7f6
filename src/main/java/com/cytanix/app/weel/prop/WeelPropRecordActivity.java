/*
 * Shows prop records in pages. Each loaded page is merged into recordMap by
 * WeelPropRecordCallback. The adapter then flattens recordMap into records, sorts them newest
 * first and calls markMonthHeaders to flag rows that start a month. Pull-up loads the next 10
 * records from an offset equal to how many are held; pull-down is turned off.
 */
package com.cytanix.app.weel.prop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.weel.search.WeelSearchActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WeelPropRecordActivity extends CytanixActivity {

	private ListView						listView;
	PullToRefreshBase 						refreshView;
	
	WeelPropRecordAdapter 					adapter;
	/**
	 * Rebuilt by WeelPropRecordAdapter.updateRecords; null until the first page arrives.
	 */
	ArrayList<CytanixMap>					records;
	/**
	 * Accumulates every loaded page; its size is the offset for the next pull-up.
	 */
	LongSparseArray<CytanixMap> 			recordMap;
	
	/**
	 * 格式化时间按照MM-dd格式显示
	 */
	final String formatDate(long time){
		// Uses the default time zone; a time on the fifth of March formats as "03-05".
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
		String date = dateFormat.format(new Date(time));
		return "" + date;
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.weel_title_prop_record);
		findViewById(R.id.weel_prop_record_search_llyt).setOnClickListener(this);
		
		refreshView = (PullToRefreshBase) findViewById(R.id.weel_prop_record_pulltobase);
		// Only pull-up paging is on; pull-down refresh stays off.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setPullLoadEnabled(true);
		refreshView.setOnRefreshListener(new WeelPropRefreshListener(this));
		
		listView = (ListView) findViewById(R.id.weel_prop_record_listview);
		listView.setScrollingCacheEnabled(false);
		listView.setDivider(null);
		adapter = new WeelPropRecordAdapter(this);
		listView.setAdapter(adapter);
		
		// The first page starts at offset 0 with 10 records of type 3.
		loadRecords(0, 10, 3);
	}

	/**
	 * Load records from server.
	 */
	final void loadRecords(int offset, int amount, int type) {
		CytanixMap data = new CytanixMap();
		// Three keys are sent as 0; offset, amount and type go under keys 647, 659 and -30432.
		data.put(700, 	0L);
		data.put(680, 	0L);
		data.put(48, 	0L);
		data.put(647, 	offset);
		data.put(659, 	amount);
		data.put(-30432, 	type);
		// The reply is handled asynchronously by WeelPropRecordCallback.
		submit(2, InsWeel.WEEL_LOAD_GETPROP, data, new WeelPropRecordCallback(this));
	}

	final void markMonthHeaders() {
		// A month becomes the integer year * 100 + month, so currentMonth % 100 is the month
		// number; a record from March is labelled 3月.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		
		int thisMonth;
		// Starting at 0 makes the first record always get a header.
		int lastMonth = 0;
		// Year and month are compared, so the same month of another year gets its own header.
		thisMonth = Integer.valueOf(format.format(new Date()));
		// Records must already be sorted newest first. A header goes on the first record of each
		// run of equal months, so unsorted records would repeat headers.
		for (int position = 0; position < records.size(); ++position) {
			CytanixMap record = records.get(position);
			// Key 656 holds seconds and is scaled to milliseconds for Date.
			long time = record.getLong(656) * 1000L;
			int currentMonth = Integer.valueOf(format.format(new Date(time)));
			// The current month is labelled 本月 instead of by its number.
			if (thisMonth == currentMonth) {
				if (lastMonth != currentMonth){
					record.put(643, true);
					record.put(129, "本月");
					lastMonth = thisMonth;
				}else{
					record.put(643, false);
				}
			} else if (lastMonth != currentMonth){
				record.put(643, true);
				record.put(129, currentMonth % 100 + "月");
				lastMonth = currentMonth;
			}else{
				record.put(643, false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weel_prop_record_search_llyt:
			startActivity(new Intent(WeelPropRecordActivity.this, WeelSearchActivity.class));
			break;
		case R.id.app_common_bar_left_iv:
			WeelPropRecordActivity.this.finish();
			break;
		}
		
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_prop_record);
		
		// Created before initViews because the first load's callback merges into it.
		recordMap = new LongSparseArray<CytanixMap>();
		initViews();
	}
}
