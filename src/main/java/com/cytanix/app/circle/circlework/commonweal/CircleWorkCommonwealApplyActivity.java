/*
 * Collects an application message, a name and a phone number to join the entity whose code arrives
 * in the "entity" intent extra. It checks the three fields, then sends them through
 * WorkRequests.submitPost with a callback that reports the result and closes the screen on
 * success.
 */
package com.cytanix.app.circle.circlework.commonweal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkCommonwealApplyActivity extends CytanixActivity {
	
	private EditText applyEt;
	private EditText nameEt;
	private EditText phoneEt;
	
	private long entityCode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// The message is not trimmed, so only a truly empty field is rejected; the name and
			// phone are trimmed.
			String applyStr = applyEt.getText().toString();
			if (TextUtils.isEmpty(applyStr)) {
				toast("请输入验证申请");
				return;
			}
			String nameStr = nameEt.getText().toString().trim();
			if (TextUtils.isEmpty(nameStr)) {
				toast("请输入姓名");
				return;
			}
			String phoneStr = phoneEt.getText().toString().trim();
			// Inner spaces are removed as well, so "138 0000 0000" becomes an 11-character string
			// before the length check.
			phoneStr = phoneStr.replaceAll(" ", "");
			if (TextUtils.isEmpty(phoneStr)) {
				toast("请输入手机号码");
				return;
			}
			if (phoneStr.length() != 11) {
				toast("输入的手机号码位数不正确");
				return;
			}
			String checkPhone = phoneStr.replace("*", "");
			// The phone must be all digits; once it passes, the 11 digits fit in a long for
			// Long.valueOf below.
			if (!checkPhone.matches("[0-9]+") || !phoneStr.matches("[0-9]+")) {
				toast("输入的手机号码格式不正确");
				return;
			}
			WorkRequests requests = new WorkRequests();
			requests.submitPost(entityCode, applyStr, Long.valueOf(phoneStr), nameStr, new CircleWorkCommonwealApplyCallback(this));
			break;
		default:
			break;
		}
		// Reached after either button case unless a check returned early, so a rejected submission
		// skips the superclass handling.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_commonweal_apply);
		// Defaults to 0 when the extra is missing.
		entityCode = getIntent().getLongExtra("entity", 0);
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("申请加入");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		applyEt = (EditText) findViewById(R.id.apply_et);
		ImageView iv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		iv.setVisibility(View.VISIBLE);
		iv.setImageResource(R.drawable.ic_titlebar_ok);
		iv.setOnClickListener(this);
		nameEt = (EditText) findViewById(R.id.apply_edit_name_et);
		phoneEt = (EditText) findViewById(R.id.apply_edit_phone_et);
	}
}
