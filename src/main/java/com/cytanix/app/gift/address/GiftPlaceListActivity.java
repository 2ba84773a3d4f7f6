/*
 * Shows a region list. It loads provinces when no "provincecode" extra is given, and otherwise the
 * cities of that province, each through its own engine callback. A result on request 4 that is not
 * cancelled is passed unchanged to this page's caller and the page closes, so a choice made on a
 * page started from here reaches the first caller.
 */
package com.cytanix.app.gift.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择地址页面
 * 同一个页面，包括“省份”和“城市”两个选择列表
 */
public class GiftPlaceListActivity extends CytanixActivity {
	
	private ListView listView;
	GiftPlaceListAdapter adapter;
	
	ArrayList<CytanixMap> placeList;
	
	long provinceCode;
	String provinceName;
	
    private void initViews() {
    	TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
    	title.setText("选择地址");
    	findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
    	
    	listView = (ListView) findViewById(R.id.gift_common_list_listview);
		listView.setScrollingCacheEnabled(false);
		adapter = new GiftPlaceListAdapter(this);
		listView.setAdapter(adapter);
		
		findViewById(R.id.gift_common_list_none_llyt).setVisibility(View.GONE);
		findViewById(R.id.gift_common_list_tv).setVisibility(View.GONE);
		if(provinceCode == 0){
			// With provinceCode 0, the fixed code goes under key 144 to the province list request;
			// a non-zero code goes under key 146 to the city list request.
			loadProvinces(153931627888640L);
		}else{
			loadCities(provinceCode);
		}
    }
    
    private void loadProvinces(long code) {
		CytanixMap argMap = new CytanixMap();
		argMap.put(144, code);
		submit(3, InsInfo.INFO_PROVINCELIST, argMap, new GiftPlaceMineCallback(this));
	}
    
    private void loadCities(long pid) {
    	CytanixMap argMap = new CytanixMap();
    	argMap.put(146, pid);
    	submit(3, InsInfo.INFO_CITYLIST, argMap, new GiftPlaceListCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		switch (requestCode) {
		case 4:
			// A result code of 0 (cancelled) keeps this page open so another entry can be chosen.
			if (resultCode != 0) {
				setResult(resultCode, data);
				finish();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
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
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);
		Intent intent = getIntent();
		provinceCode = intent.getLongExtra("provincecode", 0);
		// provinceName is null when the extra is absent.
		provinceName = intent.getStringExtra("province");
        		
		initViews();
	}

}
