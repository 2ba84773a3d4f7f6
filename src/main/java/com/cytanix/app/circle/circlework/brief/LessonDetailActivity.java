/*
 * Shows a points statistics list, headed by either a person's icon and name or a plain name. start
 * and startWithName put the statistic type and the entity and person codes into the intent, and
 * startWithName adds a subject index and a name. onCreate reads them, initViews adds the header
 * and binds LessonAdapter to items, and loadPoints sends the request, whose reply goes to
 * LessonLoadCallback.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class LessonDetailActivity extends CytanixActivity {

	private TextView titleView;
	private String name;
	
	private ListView listView;
	LessonAdapter adapter;
	
	ArrayList<LessonScore> items;
	
	/**
	 * Decides which extra field loadPoints sends: 1 sends personCode and 2 sends index.
	 */
	int statType; // 统计方式
	long entityCode;
	private long personCode; //群员code
	private long index; // 科目index
	
	private void initViews() {

		initTitle();

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);

		adapter = new LessonAdapter(this, this, items);

		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);

	}
	
	/**
	 * Without index and name, onCreate reads the index as 0 and the name as null.
	 */
	public static void start(Context context, int param, long entityCode, long personCode) {
		Intent intent = new Intent(context, LessonDetailActivity.class);
		intent.putExtra("param", param);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("code", personCode);
		context.startActivity(intent);
	}
	
	public static void startWithName(Context context, int param, long entityCode, long personCode, long index, String name) {
		Intent intent = new Intent(context, LessonDetailActivity.class);
		intent.putExtra("param", param);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("code", personCode);
		intent.putExtra("index", index);
		intent.putExtra("name", name);
		context.startActivity(intent);
	}
	
	private void initTitle(){
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText("积分统计");
		
		((ImageView) findViewById(R.id.app_common_bar_left_iv)).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setVisibility(View.GONE);
	}
	
	private View createHeaderView() {
		
		View top = View.inflate(this, R.layout.activity_lesson_detail_top, null);
		((Button) top.findViewById(R.id.lesson_detail_btn)).setText("积分统计");
		
		ImageView ivUser = (ImageView) top.findViewById(R.id.cycle_usericon_iv);
		TextView tvUser = (TextView) top.findViewById(R.id.cycle_username_tv);
		
		// A nonzero person code shows the icon and a name looked up by entity and person.
		// Otherwise the icon is hidden and the name from the intent is shown, which is null when
		// start was used.
		if (personCode != 0) {
			ivUser.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setIcon(ivUser, personCode, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setWorkEmployeeName(tvUser, entityCode, personCode, 1.0F);
		} else {
			ivUser.setVisibility(View.GONE);
			tvUser.setText(name);
		}
		
		return top;
	}

	/**
	 * The type and entity are always sent. For example, statType 2 with index 3 adds the index,
	 * while any type other than 1 or 2 sends just those two fields.
	 */
	private void loadPoints() {

		CytanixMap transmitMap = new CytanixMap();
		transmitMap.put(739, statType);
		transmitMap.put(48, entityCode);
		if (statType == 1) {
			transmitMap.put(51, personCode);
		} else if (statType == 2) {
			transmitMap.put(647, index);
		}
		CytanixApp.getEngineLoader().submit(1, 
				InsWork.Work_Ins_Statistics, transmitMap, new LessonLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brief_lesson_detail);
		
		// items is created before initViews hands it to the adapter, and all extras are read
		// before the header uses personCode, entityCode and name.
		items = new ArrayList<LessonScore>();
		statType = getIntent().getIntExtra("param", 0);
		index = getIntent().getLongExtra("index", 0);
		entityCode = getIntent().getLongExtra("entitycode", 0);
		personCode = getIntent().getLongExtra("code", 0);
		name = getIntent().getStringExtra("name");
		
		initViews();
		loadPoints();
	}

}
