/*
 * Shows one person's record page: a header with icon, name, level bar and reward weight, then a
 * grid of food items, all inside a pull-to-refresh scroll view. code, content, info and num all
 * come from Intent extras read in onCreate, so the UI setup methods that use them must run after
 * those reads. requestRank submits the ticket with code under key 1536 and content under key 339,
 * and RankCallback, built with this activity, receives the result. FishRecordManager reports
 * through RankDataCallback. Tapping a grid item opens the food-record screen only when the page
 * belongs to the signed-in account.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 厨柜记录
 */
public class CupboardRankActivity extends CytanixActivity implements AdapterView.OnItemClickListener{
	
	FishRecordManager rankLoader; // 数据加载对象
	
	PullToRefreshBase pullRefresh; // 刷新和加载更多布局
	
	RankFoodAdapter foodAdapter;
	
	long code; // 人code
	private long content;
	private long info;
	private long num;
	
	private ScrollView scrollView;/* scrollView是在xml布局里面加载的*/
	
	 /** 滚动控件是否在顶部 */
    final boolean isScrollAtTop() {
		// Serves as a pull check; a null scrollView, before initInfo runs, counts as not at the
		// top.
		return scrollView != null && scrollView.getScrollY() == 0;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		code = intent.getLongExtra("code", 0);
		content = intent.getLongExtra("content", 0);
		info = intent.getLongExtra("info", 0);
		num = intent.getLongExtra("num", 0);
		setContentView(R.layout.activity_cupboard_rank);

		// ui
		initTitleBar();
		initInfo();
		initGrid();		
		initRefresh();
		// data
		rankLoader = new FishRecordManager(new RankDataCallback(this));
		requestRank();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (foodAdapter != null) {
			foodAdapter.clear();
			foodAdapter = null;
		}
		if (rankLoader != null) {
			rankLoader.release();
			
		}
		
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		CytanixApp.getInfoLoader().setName(titleTv, content, 0);
	}
	
	private void initInfo() {
		ImageView headIv = (ImageView) findViewById(R.id.head_iv);
		TextView nameTv = (TextView) findViewById(R.id.name_tv);
		CytanixApp.getInfoLoader().setName(nameTv, code, 0);
		CytanixApp.getInfoLoader().setIcon(headIv, code, R.drawable.ic_default);
		// 滚动控件
		scrollView = (ScrollView)findViewById(R.id.main_sv);
		ProgressBar progress = (ProgressBar)findViewById(R.id.grade_pb);
		// The bar maximum is 108 and info is cast to int, so level 54 fills half the bar.
		progress.setMax(108);
		progress.setProgress((int)info);
		TextView gradeTv = (TextView) findViewById(R.id.grade_tv);
		gradeTv.setText("Lv." + info);
		
		// num is shown in grams by integer division by 1000: 2500 gives "2g", 999 gives "<1g", and
		// 0 gives "0g" because the first branch needs num above 0.
		if(0 < num && num < 1000){
			TextView numTv = (TextView) findViewById(R.id.reward_tv);
			numTv.setText("食客奖励：<1g");
		}else {
			TextView numTv = (TextView) findViewById(R.id.reward_tv);
			numTv.setText("食客奖励：" + num / 1000 + "g");
		}
	}

	private void initGrid() {
		// 数据Adapter
		MeasureGridView gridView = (MeasureGridView) findViewById(R.id.food_gv);
		foodAdapter = new RankFoodAdapter(this);
		gridView.setAdapter(foodAdapter);
		gridView.setOnItemClickListener(this);
	}
	
	private void initRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullLoadEnabled(true);
		pullRefresh.setOnRefreshListener(new RankRefreshListener(this));
		pullRefresh.setOnPullListener(new RankPullChecker(this));
	}
	
	final void requestRank(){
		CytanixMap itemMap = new CytanixMap();
		itemMap.put(1536, code);
		itemMap.put(339, content);
		itemMap.put(-30432, 2L);
		RankCallback callback = new RankCallback(this);
		submit(2, 0x00300003, itemMap, callback);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on another person's page are ignored. Key 48 of the tapped item is narrowed to int
		// and sent as the "type" extra, together with content.
		if (code == mApplication.getAccountCode()) {
			long daily = foodAdapter.getItemAt(position).getLong(48);
			Intent intent = new Intent(CupboardRankActivity.this, CupboardFoodRecordActivity.class);
			intent.putExtra("content", content);
			intent.putExtra("type", (int) daily);
			startActivity(intent);
		}
	}
}
