/*
 * Lets the user choose a related news item for an entity and return it to the screen that opened
 * this one. start opens this activity for a result. onCreate reads the entity, sets up the title,
 * the "no news" option and the list, then requests papers through StockOperation with a
 * PaperListCallback. Tapping the "no news" option returns RESULT_OK with paperCode 0. List item
 * clicks go to PaperItemClickListener.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.stock.StockOperation;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 	任务--关联资讯
 */
public class TaskPaperActivity extends TaskBaseActivity{

	private long entity;
	
	ArrayList<CytanixMap> papers; // 资讯列表
	
	private ListView listView;
	
	PaperAdapter paperAdapter;
	
	private void initTitleBar() {
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("关联资讯");
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/** @param context 上下文 */
	public static void start(Context context, long entity , int requestCode) {
		Intent intent = new Intent(context, TaskPaperActivity.class);
		intent.putExtra("entity", entity);
		((Activity) context).startActivityForResult(intent, requestCode);
	}
	
	private void initViews(){
		TextView tv = (TextView) findViewById(R.id.task_paper_tv);
		tv.setText("不显示资讯");
		tv.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.task_paper_lv);
		paperAdapter = new PaperAdapter(this);
		listView.setAdapter(paperAdapter);
		listView.setOnItemClickListener(new PaperItemClickListener(this));
	}
	
	private void loadPapers(){
		StockOperation request = new StockOperation();
		// The second argument is 0L. Results are delivered to PaperListCallback.
		request.transferStock(entity, 0L, new PaperListCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.task_paper_tv: // 不显示资讯
			Intent i = new Intent();
			// Code 0 together with this label means no paper is chosen.
			i.putExtra("paperCode", 0);
			i.putExtra("paperName", "不显示资讯");
			setResult(Activity.RESULT_OK, i);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_paper);
		entity = getIntent().getLongExtra("entity", 0);
		initTitleBar();
		initViews();
		loadPapers();
	}
}
