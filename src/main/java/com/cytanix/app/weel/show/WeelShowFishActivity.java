/*
 * Runs the fish list screen. onCreate makes an empty fishList, builds the list view with its
 * adapter, then sends one engine request. FishListCallback later appends the reply's rows to
 * fishList and refreshes the adapter. The list is created before initView and the request, because
 * both the adapter and the callback read it.
 */
package com.cytanix.app.weel.show;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WeelShowFishActivity extends CytanixActivity {

	private ListView listView;
	
	/**
	 * Package-visible because FishAdapter reads it and FishListCallback appends to it directly.
	 */
	ArrayList<CytanixMap> fishList;
	FishAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_show_fish);
		
		fishList = new ArrayList<CytanixMap>();
		
		initView();
		requestFishData(1, 3);
	}
	
	private void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_weelshow_bar_fish);
		
		listView = (ListView) findViewById(R.id.weelshow_fish_listview);
		// Turns off the scrolling drawing cache and removes the separators between rows.
		listView.setScrollingCacheEnabled(false);
		listView.setDivider(null);
		
		adapter = new FishAdapter(this);
		listView.setAdapter(adapter);
	}
	
	// Asks the engine for the shown fish; the result arrives in FishListCallback
	private void requestFishData(int startIndex, int count) {
		CytanixMap data = new CytanixMap();
		// startIndex goes under key 739, a fixed 2L under -30432 and count under -30442. The main
		// and type screens use the same three keys.
		data.put(739, startIndex);
		data.put(-30432, 2L);
		data.put(-30442, count);
		submit(2, InsWeel.WEEL_LOAD_SHOW, data, new FishListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
		// The base class's onClick still runs after the switch, even after finish().
		super.onClick(v);
	}
}
