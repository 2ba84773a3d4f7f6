/*
 * Lists the summary history for one code and employee. onCreate reads both from the intent before
 * calling initView. This order matters because initView ends by calling loadHistory, which puts
 * them into the request map. SummaryHistoryCallback receives the result, and SummaryHistoryAdapter
 * is built with the activity.
 */
package com.cytanix.app.circle.circlework.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkSummaryHistroyActivity extends CytanixActivity  {
	
	private long code;
	private long employee;
	private ListView listView;
	SummaryHistoryAdapter adapter;

	private void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView barTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);//标题
		barTitleTv.setText("\u65e5\u8bb0\u8be6\u60c5");
		
		listView = (ListView) findViewById(R.id.summary_histroy_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new SummaryHistoryAdapter(CircleWorkSummaryHistroyActivity.this);
		listView.setAdapter(adapter);
		
		// The code is passed in, but employee is read from the field inside loadHistory; both
		// default to 0 when the intent omits them.
		this.loadHistory(code);
	}
	
	private void loadHistory(long code) {
		CytanixMap map = new CytanixMap();
		// Entries go in as tag-to-value pairs: -32430 as 2L, 48 as the code and 51 as the
		// employee, sent as InsWork.WORK_HISTORY.
		map.put(-30432, 2L);
		map.put(48, code);
		map.put(51, employee);
		this.submit(2, InsWork.WORK_HISTORY, map, new SummaryHistoryCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载布局
		setContentView(R.layout.activity_circlework_summary_histroy);
		code = getIntent().getLongExtra("code", 0);
		employee = getIntent().getLongExtra("Employee", 0);
		initView();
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

}
