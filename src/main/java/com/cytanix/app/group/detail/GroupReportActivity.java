/*
 * Report screen. onCreate loads the reason strings from a resource array and creates an empty
 * params map before initViews, so both exist when GroupReportAdapter is built with this activity.
 * In onClick the report button and the back icon each close the screen.
 */
package com.cytanix.app.group.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * @功能 举报页面
 */
public class GroupReportActivity extends CytanixActivity {
	
	String[] reasons;
	private ListView reportList;
	private TextView explainTv;
	private GroupReportAdapter adapter;
	
	CytanixMap params;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_report);
		reasons = getResources().getStringArray(R.array.group_report_reason);
		params = new CytanixMap();
		initViews();
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getString(R.string.group_report));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		reportList = (ListView) findViewById(R.id.group_report_lv);
		reportList.setScrollingCacheEnabled(false);
		adapter = new GroupReportAdapter(this);
		reportList.setAdapter(adapter);
		
		findViewById(R.id.group_add_explain_llyt).setOnClickListener(this);
		findViewById(R.id.group_report_btn).setOnClickListener(this);
		explainTv = (TextView) findViewById(R.id.group_add_explain_tv);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_report_btn:
			finish();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
}
