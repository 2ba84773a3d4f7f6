/*
 * Shows further profile details for an entity and account pair passed in the intent. onCreate
 * reads both ids, sets up the title bar, finds the seven text views, then sends one
 * submitTaskSetting request with mode 2 and a TaskMoreCallback bound to this activity. The text
 * views are set up before the request is sent. The only click handled is the back icon.
 */
package com.cytanix.app.circle.circlework.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 更多资料信息
 *
 */
public class TaskMoreActivity extends TaskBaseActivity{
	
	private long entity;
	private long account;
	
	TextView nameTv;
	TextView sexTv;
	TextView phoneTv;
	TextView ageTv;
	TextView idTv;
	TextView addrTv;
	TextView employerTv;
	
	private void initTitleBar() {
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("更多资料信息");
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * 加载信息资料
	 * @param entity 实体号
	 * @param account 帐号
	 */
	private void loadInfo(long entity , long account){
		// Mode 2 and 0L are passed with the ids. The response goes to TaskMoreCallback.
		submitTaskSetting(entity, account , 2, 0L, new TaskMoreCallback(this));
	}
	
	public static void start(Context context, long entity , long account){
		// The "entity" and "account" keys must match onCreate. Missing extras read as 0.
		Intent intent = new Intent(context, TaskMoreActivity.class);
		intent.putExtra("entity", entity);
		intent.putExtra("account", account);
		context.startActivity(intent);
	}
	
	/**
	 * 初始化组件
	 */
	private void initViews(){
		nameTv = (TextView) findViewById(R.id.task_more_name);
		sexTv = (TextView) findViewById(R.id.task_more_sex);
		phoneTv = (TextView) findViewById(R.id.task_more_phone);
		ageTv = (TextView) findViewById(R.id.task_more_age);
		idTv = (TextView) findViewById(R.id.task_more_id);
		addrTv = (TextView) findViewById(R.id.task_more_addr);
		employerTv = (TextView) findViewById(R.id.task_more_employer);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		// Other clicks are ignored here after the base class handles them.
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_more);
		entity = getIntent().getLongExtra("entity", 0);
		account = getIntent().getLongExtra("account", 0);
		initTitleBar();
		initViews();
		loadInfo(entity , account);
	}
	
	
}
