/*
 * Shows the watering records of one gift. It reads the account, gift code and growMax from the
 * intent, hides the page's two other layouts, attaches a GiftRecordAdapter and requests the
 * records. GiftRecordCallback later fills records and refreshes the adapter, which reads records
 * and growMax from this activity.
 */
package com.cytanix.app.gift.wish;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**页面：浇灌记录*/
public class GiftRecordListActivity extends GiftBaseActivity {

	private long giftAccount;
	private long giftCode;
	private ListView listView;
	/**
	 * Package-visible so GiftRecordAdapter and GiftRecordCallback can read and replace these
	 * fields.
	 */
	GiftRecordAdapter adapter;
	ArrayList<CytanixMap> records;
	long growMax;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		giftAccount = getIntent().getLongExtra("giftAccount", 0);
		giftCode = getIntent().getLongExtra("gift_code", 0);
		// Read with getIntExtra, so the sender must store this extra as an int; a long extra falls
		// back to 0.
		growMax = getIntent().getIntExtra("gift_growmax", 0);
		setContentView(R.layout.activity_gift_common_list);
		
		initViews();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// The base class still receives every click, including the back icon after finish().
		super.onClick(v);
	}
	
	private void initViews() {
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("福气");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		findViewById(R.id.gift_common_list_llyt).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_none_llyt).setVisibility(View.GONE);
		
		listView = (ListView) findViewById(R.id.gift_common_list_listview);
		listView.setScrollingCacheEnabled(false);
		// The adapter is attached before loadRecords, so the callback always has an adapter to
		// refresh.
		adapter = new GiftRecordAdapter(this);
		listView.setAdapter(adapter);
		loadRecords(giftAccount, giftCode);
	}
	
	private void loadRecords(long yuerAccount, long giftCode) {
		submitGiftRecord(yuerAccount, 2, giftCode, 0, new GiftRecordCallback(this, yuerAccount));
	}
	
}
