/*
 * Lists the user's silver entries, fetched with submitSetting4 and shown through SilverAdapter,
 * which reads silverList directly. Tapping a row opens the detail page with request code 18, and a
 * RESULT_OK that comes back reloads everything. The history button opens the record screen.
 */
package com.cytanix.app.weel.silver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 银鱼主界面
 */
public class WeelSilverMainActivity extends WeelBaseActivity {

	private ImageView historyButton;

	private ListView listView;// 银鱼列表
	SilverAdapter adapter;
	/**
	 * Keyed store filled by MainDataCallback; silverList is the sorted list built from it that the
	 * adapter reads.
	 */
	LongSparseArray<CytanixMap> silverMap;
	ArrayList<CytanixMap> silverList;
	/**
	 * Shown or hidden by SilverAdapter.getCount.
	 */
	LinearLayout emptyLayout;

	/**
	 * Must stay equal to the code that MainItemClickListener passes, or results from the detail
	 * page will not reload the list.
	 */
	private final int requestCode = 18;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_silver_main);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("银鱼");

		historyButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		historyButton.setVisibility(View.VISIBLE);
		historyButton.setImageResource(R.drawable.ic_weel_bar_history);
		historyButton.setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.no_data_llyt);

		listView = (ListView) findViewById(R.id.silver_main_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new SilverAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		loadData();
	}

	private AdapterView.OnItemClickListener itemClickListener = new MainItemClickListener(this);

	private void loadData() {
		// New empty collections on each load, so the list reads as empty until the reply arrives.
		silverMap = new LongSparseArray<CytanixMap>();
		silverList = new ArrayList<CytanixMap>();
		// The reply goes to MainDataCallback, which fills silverMap and silverList.
		submitSetting4(0, 0, 0, 2, new MainDataCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			loadData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			startActivity(new Intent(this, WeelSilverRecordActivity.class));
			break;
		default:
			break;
		}
		super.onClick(v);
	}

}
