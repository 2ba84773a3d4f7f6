/*
 * Screen that lists the people who have not yet studied a given paper. onCreate builds the views
 * and attaches StudyListAdapter first. readIntent then reads entityCode, type, mainCode and
 * paperCode from the launching intent and immediately sends the list request. Because of this
 * order, the adapter already exists before any reply reaches StudyListCallback.
 */
package com.cytanix.app.circle.circlework;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * ActivityName:CircleWorkStudyListActivity 
 * 未学习人员列表 activity
 */

public class CircleWorkStudyListActivity extends CytanixActivity {

	private ListView listView;
	StudyListAdapter adapter;
	private long mainCode, paperCode;

	long entityCode;
	int type;
	ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_sign_detail);

		initViews();

		readIntent(); // 读取 intent
	}

	/**
	 * 初始控件
	 */
	private void initViews() {
		TextView nameTV = (TextView) findViewById(R.id.app_common_bar_title_tv);
		nameTV.setText("未学习");

		listView = (ListView) findViewById(R.id.listview);
		listView.setScrollingCacheEnabled(false);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		adapter = new StudyListAdapter(this);
		listView.setAdapter(adapter);

	}

	/**
	 * 	获取 intent中的数据
	 */
	private void readIntent() {
		// Missing extras default to 0, and the request is still sent with those zeros.
		entityCode = getIntent().getLongExtra("entityCode", 0); // 团队id
		type = getIntent().getIntExtra("type", 0);
		mainCode = getIntent().getLongExtra("mainCode", 0);
		paperCode = getIntent().getLongExtra("paperCode", 0);
		requestList();
	}

	private void requestList() {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode); // 团队code
		data.put(691, mainCode);
		data.put(747, paperCode); // 试卷code
		// Key 662 carries the int type. Key -30432 is fixed at 3, the same value the room-list
		// request uses.
		data.put(662, type);
		data.put(-30432, 3L);
		submit(1, InsWork.WORK_STUDY_LIST, data, new StudyListCallback(this));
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
