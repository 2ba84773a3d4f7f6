/*
 * Screen listing bank records. onCreate reads the "param" extra into bankType (0 gives the income
 * title, anything else the pay title), creates recordMap, builds the views and asks for the first
 * 10 records. WeelBankCallback merges each reply into recordMap by key 48, and updateList hands
 * its values to the adapter, which sorts them by time. A pull-up asks for the next page, starting
 * at the count held so far. Tapping search opens WeelSearchActivity with bankType.
 */
package com.cytanix.app.weel.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelRequest;
import com.cytanix.app.weel.search.WeelSearchActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 收鱼银行
 *
 */
public class WeelBankMainActivity extends CytanixActivity {
	
	private TextView titleView;
	private LinearLayout searchLayout;
	
	int bankType = 0;
	
	PullToRefreshBase pullToRefresh;
	private ListView listView;
	private WeelBankAdapter adapter;
	private ArrayList<CytanixMap> records;
	LongSparseArray<CytanixMap> recordMap;
	
	EngineCallback engineCallback = new WeelBankCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_bank);
		bankType = getIntent().getIntExtra("param", 0);
		// recordMap must exist before initViews sends the first request, because mergeRecords
		// writes into it without a null check.
		recordMap = new LongSparseArray<CytanixMap>();
		initViews();
	}

	/**
	 * Unlike WeelUtils.fillSparseArray, recordMaps must be non-null. Keying by key 48 means a
	 * record that arrives twice replaces its old entry and does not add a row.
	 */
	final LongSparseArray<CytanixMap> mergeRecords(LongSparseArray<CytanixMap> recordMaps, ArrayList<CytanixMap> maps) {
		if (maps != null) {
			CytanixMap map;
			for (int i = 0; i < maps.size(); i++) {
				map = maps.get(i);
				recordMaps.put(map.getLong(48), map);
			}
		}
		return recordMaps;
	}
	
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		if (bankType == 0) {
			titleView.setText(R.string.weel_title_income);
		} else {
			titleView.setText(R.string.weel_title_pay);
		}
		
		searchLayout = (LinearLayout) findViewById(R.id.weel_bank_search_llyt);
		searchLayout.setOnClickListener(this);
		
		pullToRefresh = (PullToRefreshBase) findViewById(R.id.weel_bank_pulltobase);
		pullToRefresh.setPullRefreshEnabled(false);
		// Only pull-up loading is enabled; pull-down is turned off, and its listener method is
		// empty.
		pullToRefresh.setPullLoadEnabled(true);
		pullToRefresh.setOnRefreshListener(new WeelBankRefreshListener(this));
		
		listView = (ListView) findViewById(R.id.weel_bank_listview);
		listView.setScrollingCacheEnabled(false);
		listView.setDivider(null);
		adapter = new WeelBankAdapter(this, bankType);
		listView.setAdapter(adapter);
		
		// The first page starts at 0 and holds 10 records.
		requestRecords(bankType, 0, 10, 3);
	}
	
	final void requestRecords(int bankType, int startPosition, int queryCount, int pageFlag) {
		// Bank type, category, uid and last update time are sent as 0, and this method's bankType
		// is sent in the flag position.
		WeelRequest.queryBankRecords(this, 0, 0, 0, startPosition, queryCount, 0, bankType, engineCallback);
	}
	
	final void updateList() {
		// An empty result leaves the adapter showing whatever it held before.
		if (recordMap == null || recordMap.size() == 0) return;
		
		// A new list is built in key order each time; the adapter re-sorts it newest first.
		records = new ArrayList<CytanixMap>();
		for (int i = 0; i < recordMap.size(); i++) {
			records.add(recordMap.valueAt(i));
		}
		
		adapter.setItems(records);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weel_bank_search_llyt:
			Intent intent = new Intent(this, WeelSearchActivity.class);
			intent.putExtra("weel_search_key", bankType);
			startActivity(intent);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
		super.onClick(v);
	}
}
