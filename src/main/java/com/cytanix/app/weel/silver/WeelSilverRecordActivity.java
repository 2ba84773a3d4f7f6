/*
 * Shows the record list. Records loaded with submitInit arrive through RecordDataCallback into
 * recordMap. refreshList then copies them into recordList, sorts it descending by key 656, and
 * tells RecordAdapter to redraw.
 */
package com.cytanix.app.weel.silver;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
* 送银鱼记录
 */
public class WeelSilverRecordActivity extends WeelBaseActivity {

	private ListView listView;
	private RecordAdapter adapter;
	LongSparseArray<CytanixMap> recordMap;
	ArrayList<CytanixMap> recordList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_silver_record);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("记录");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.weel_silver_record_lv);
		adapter = new RecordAdapter(this);
		listView.setAdapter(adapter);

		loadRecords();
	}

	private void loadRecords() {
		submitInit(new RecordDataCallback(this));
	}

	final void refreshList() {
		// An empty or missing map returns early and leaves any previous recordList and the adapter
		// untouched.
		if (recordMap == null || recordMap.size() == 0) {
			return;
		}

		recordList = new ArrayList<CytanixMap>();
		// Values are copied in the map's key order, and the sort below sets the final order.
		for (int i = 0; i < recordMap.size(); i++) {
			recordList.add(recordMap.valueAt(i));
		}

		recordList = WeelUtils.sortListDescending(recordList, (short) 656);

		adapter.notifyChanged();
	}

	@Override
	public void onClick(View v) {
		// Unlike the other screens, super.onClick runs before the switch here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
