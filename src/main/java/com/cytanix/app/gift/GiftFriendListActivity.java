/*
 * Lists gift friends for the code passed in the "code" extra. It reuses the common list layout,
 * hiding the add and text views and setting a fixed title. Each onResume clears friendMap and
 * sends the receive request again, so returning to the screen reloads the list.
 * GiftFriendListCallback gets this activity along with the request.
 */
package com.cytanix.app.gift;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 鱼崽列表
 */
public class GiftFriendListActivity extends GiftBaseActivity {

	LinearLayout noneLayout;
	private ListView listView;
	GiftFriendAdapter adapter;
	private long giftCode;
	ArrayList<CytanixMap> friendList;
	LongSparseArray<CytanixMap> friendMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);
		
		// Falls back to 0 when the extra is missing.
		giftCode = getIntent().getLongExtra("code", 0);
		friendList = new ArrayList<CytanixMap>();
		friendMap = new LongSparseArray<CytanixMap>();
		
		initViews();
	}

	private void initViews() {

		findViewById(R.id.gift_common_list_add_tv).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_tv).setVisibility(View.GONE);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("鱼崽列表");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		noneLayout = (LinearLayout) findViewById(R.id.gift_common_list_none_llyt);
		
		listView = (ListView) findViewById(R.id.gift_common_list_listview);
		listView.setScrollingCacheEnabled(false);
		adapter = new GiftFriendAdapter(GiftFriendListActivity.this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		// The base handler runs first, then the back icon finishes the screen.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadFriends();
	}
	
	private void loadFriends(){
		// Cleared before each request so entries from an earlier load don't carry over.
		friendMap.clear();
		submitGiftReceive(giftCode, 2, 0L, 0, new GiftFriendListCallback(GiftFriendListActivity.this));
	}
	
}
