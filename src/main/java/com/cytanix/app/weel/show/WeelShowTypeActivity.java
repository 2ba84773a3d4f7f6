/*
 * Runs the type grid screen. onCreate makes an empty typeList, binds numberTv and the grid with
 * its TypeAdapter, then sends the engine request. TypeCallback appends the reply to typeList,
 * writes the count into numberTv and refreshes the grid. The list and views are set up before the
 * request so the callback and adapter find them in place.
 */
package com.cytanix.app.weel.show;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WeelShowTypeActivity extends CytanixActivity {

	private GridView gridView;
	
	/**
	 * Package-visible because TypeCallback writes the row total here.
	 */
	TextView numberTv;
	
	/**
	 * Package-visible because TypeAdapter reads it and TypeCallback appends to it directly.
	 */
	ArrayList<CytanixMap> typeList;
	TypeAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_show_type);
		
		typeList = new ArrayList<CytanixMap>();
		
		initView();
		// Sends the same values as the fish screen, 1 under key 739 and 3 under -30442.
		requestTypeData(1, 3);
	}
	
	private void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_weelshow_bar_type);
		
		numberTv = (TextView) findViewById(R.id.weelshow_type_number);
		
		gridView = (GridView) findViewById(R.id.weelshow_type_gridview);
		
		adapter = new TypeAdapter(this);
		gridView.setAdapter(adapter);
	}
	
	// Asks the engine for the shown types; the result arrives in TypeCallback
	private void requestTypeData(int type, int count) {
		CytanixMap data = new CytanixMap();
		data.put(739, type);
		data.put(-30432, 2L);
		data.put(-30442, count);
		// Like the other screens, this uses instruction WEEL_LOAD_SHOW with first argument 2; only
		// the callback differs.
		submit(2, InsWeel.WEEL_LOAD_SHOW, data, new TypeCallback(this));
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
		// The base class's onClick runs after the switch, including after finish().
		super.onClick(v);
	}
}
