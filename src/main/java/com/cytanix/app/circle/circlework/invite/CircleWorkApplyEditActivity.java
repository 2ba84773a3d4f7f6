/*
 * Collects a name and a phone number to apply to join a company, and submits them as a
 * send-message request. onCreate reads owner and company from the Intent and wires the title bar,
 * and the edit fields are looked up on the first confirm tap. onClick checks the name, then the
 * phone's presence, length and digits, and calls submitApply only after every check passes.
 * ApplyEditSubmitCallback takes the reply.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkApplyEditActivity extends CytanixActivity {

	private long owner, company;
	
	private EditText nameEt, phoneEt;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_work_apply_edit);
		
		Intent i = getIntent();
		owner = i.getLongExtra("owner", 0);
		company = i.getLongExtra("company", 0);
		
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("申请加入");
		ImageView nextStep = (ImageView)findViewById(R.id.app_common_bar_right_iv);
		nextStep.setImageResource(R.drawable.btn_register_ok_nor);
		nextStep.setVisibility(View.VISIBLE);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		nextStep.setOnClickListener(this);
	}
	
	/**
	 * Fixed keys -30432 (0) and -32751 (100) go alongside owner, company, phone and name, sent
	 * with submit mode 3.
	 */
	private void submitApply(long phone, String name) {
		CytanixMap param = new CytanixMap();
		param.put(-30432, 0L);
		param.put(5, owner);// owner
		param.put(-32751, 100L);
		param.put(792, company);// 公司Code
		param.put(4, phone); // 手机号码
		param.put(256, name); // 姓名
		submit(3, InsWork.ENTITY_WORK_SENDMSG, param, new ApplyEditSubmitCallback(this));
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_right_iv:
			if (nameEt == null) nameEt = (EditText)findViewById(R.id.apply_edit_name_et);
			// A name made only of spaces trims to empty and is rejected.
			String name = nameEt.getText().toString().trim();
			if (name == null || name.length() < 1) {
				toast("请输入姓名");
				return;
			}
			
			if (phoneEt == null) phoneEt = (EditText)findViewById(R.id.apply_edit_phone_et);
			// Inner spaces are removed as well, so a 13-character entry with two spaces becomes 11
			// characters and passes the exact-length check.
			String phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
			if (phone == null || phone.length() < 1) {
				toast("请输入手机号码");
				return;
			} else if (phone.length() != 11) {
				toast("输入的手机号码位数不正确");
				return;
			}
			
			// Digits only, so that Long.parseLong below cannot throw.
			if (!(phone.matches("[0-9]+"))) {
				toast("输入的手机号码格式不正确");
				return;
			}

			submitApply(Long.parseLong(phone), name);
			break;
			
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
}
