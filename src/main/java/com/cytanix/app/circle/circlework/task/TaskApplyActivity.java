/*
 * Collects an applicant's personal details in a form, checks them, and sends a join request for
 * the entity passed in the intent. The confirm button calls validateAndSubmit, which stops at the
 * first failed check with a toast. When every check passes, submitApply wraps the values in an
 * outer message map with the form fields nested inside it and submits it with an ApplyCallback.
 */
package com.cytanix.app.circle.circlework.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.heshan.jingwu.app.R;

public class TaskApplyActivity extends TaskBaseActivity {

	private EditText nameEdit;
	private EditText sexEdit;
	private EditText phoneEdit;
	private EditText ageEdit;
	private EditText idEdit;
	private EditText addressEdit;
	private EditText employerEdit;
	private EditText reasonEdit;
	
	/**
	 * Read from the "entity" extra, defaulting to 0, and sent as the target of the request.
	 */
	private long entityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_apply);
	
		entityCode = getIntent().getLongExtra("entity", 0);

		initTitleBar();
		initViews();
	}
	
	/**
	 * 初始化顶部
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("申请加入");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.ic_titlebar_ok);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setOnClickListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.task_apply_name);
		sexEdit = (EditText) findViewById(R.id.task_apply_sex);
		phoneEdit = (EditText) findViewById(R.id.task_apply_phone);
		ageEdit = (EditText) findViewById(R.id.task_apply_age);
		idEdit = (EditText) findViewById(R.id.task_apply_id);
		addressEdit = (EditText) findViewById(R.id.task_apply_addr);
		employerEdit = (EditText) findViewById(R.id.task_apply_employer);
		reasonEdit = (EditText) findViewById(R.id.task_apply_reason);
	}
	
	/**
	 * 确认点击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.app_common_bar_left_iv : 
			finish();
			break;
		case R.id.app_common_bar_right_iv : 
			validateAndSubmit();
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * Checks run top to bottom and only the first failure is shown.
	 */
	private void validateAndSubmit() {
		if(nameEdit.getText().toString().equals("")){
			toast("必须填写姓名");
			return;
		}else if(sexEdit.getText().toString().equals("")){
			toast("必须填写性别");
			return;
		}else if(!sexEdit.getText().toString().equals("男") && 
				!sexEdit.getText().toString().equals("女")) {
			toast("请正确填写性别");
			return;
		}else if(phoneEdit.getText().toString().equals("")){
			toast("必须填写手机号");
			return;
		}else if(phoneEdit.getText().toString().length() < 11 || !phoneEdit.getText().toString().matches("[0-9]+")){
			toast("手机号格式错误");
			return;
		}else if(ageEdit.getText().toString().equals("")){
			toast("必须填写年龄");
			return;
		}else if(!ageEdit.getText().toString().matches("[0-9]+")){
			toast("请正确填写年龄");
			return;
		}else if(idEdit.getText().toString().equals("")){
			toast("必须填写身份证");
			return;
		}else if(idEdit.getText().toString().length() < 18){
			toast("身份证格式错误");
			return;
		}else if(addressEdit.getText().toString().equals("")){
			toast("必须填写地址");
			return;
		}else if(employerEdit.getText().toString().equals("")){
			toast("必须填写单位");
			return;
		}
		
		// This map is built from the form values but is not passed on; submitApply builds its own
		// maps.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(278, addressEdit.getText().toString().toString());
		cytanixMap.put(256, nameEdit.getText().toString());
		cytanixMap.put(792, employerEdit.getText().toString());
		
		cytanixMap.put(268, sexEdit.getText().toString().equals("男") ? 0L : 1L);
		// The age and phone were checked to be digits above, so they read as numbers.
		cytanixMap.put(288, Integer.valueOf(ageEdit.getText().toString()).intValue());
		cytanixMap.put(4, phoneEdit.getText().toString());
		cytanixMap.put(3, idEdit.getText().toString());
	
		// The ID text is passed as the affectivityTime argument, and sex is turned into 0 for 男
		// and 1 otherwise.
		submitApply(Long.valueOf(phoneEdit.getText().toString()).longValue(), nameEdit.getText().toString(), addressEdit.getText().toString().toString(),
				employerEdit.getText().toString(), sexEdit.getText().toString().equals("男") ? 0 : 1, Integer.valueOf(ageEdit.getText().toString()).intValue(), 
				idEdit.getText().toString(), reasonEdit.getText().toString());
	}
	
	/**
	 * 提交信息
	 */
	private void submitApply(long phoneNumber, String userName, String address, 
			String employer, int sex, int age, String affectivityTime, String reason) {
		// The outer map carries the target entity, the phone as a long, the name and the free-text
		// reason.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(-30432, 0L);
		cytanixMap.put(-32751, 115L);
		cytanixMap.put(792, entityCode);
		
		cytanixMap.put(4, phoneNumber);
		cytanixMap.put(256, userName);
		cytanixMap.put(718, reason);
		
		CytanixMap map = new CytanixMap();
		// The inner map repeats the form fields, with the phone stored as a string, and it is
		// nested under key 650.
		map.put(278, address);
		map.put(256, userName);
		map.put(792, employer);
		map.put(268, sex);
		map.put(288, age);
		
		map.put(4, "" + phoneNumber);
		map.put(3, affectivityTime);
		cytanixMap.put(650, map);

		// Sent on channel 2, and ApplyCallback handles the reply.
		submit(2, InsWork.ENTITY_WORK_SENDMSG, cytanixMap, new ApplyCallback(this));
	}
	
}
