/*
 * Final step of password recovery: reads the new password twice, validates it, and submits it. The
 * submission carries the checkCode and phoneNum extras that the launching Intent carries over from
 * the verification step. ResetPwdCallback handles the server reply. notifyForgetPwdClosed
 * broadcasts the close action that LoginForgetPwdActivity listens for.
 */
package com.cytanix.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 设置新密码（通过重置密码 后进入这个界面）
 */
public class LoginResetPwdActivity extends LoginBaseActivity {
	private EditText pwdEt;
	private EditText checkPwdEt;
	private TextView telTv;
	private Intent intent;
	
	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		pwdEt = (EditText) findViewById(R.id.resetpwd_setPwd_et);
		checkPwdEt = (EditText) findViewById(R.id.resetpwd_checkPwd_et);
		telTv = (TextView) findViewById(R.id.resetpwd_tel_tv);

		findViewById(R.id.resetpwd_back_iv).setOnClickListener(this);
		findViewById(R.id.resetpwd_ok_iv).setOnClickListener(this);
		telTv.setOnClickListener(this);

		String serviceName = mApplication.getEntityIssuer().B;
		String servicePhone = mApplication.getEntityIssuer().H;
		telTv.setText(Html.fromHtml(serviceName + "客服热线：<u>" + servicePhone + "</u>")); // 设置下划线
	}
	
	/**
	 * 判断字符串是否为数字组成	
	 */
	private boolean isNumeric(String str) {
		// matches needs the whole string to be digits; "123456" gives true, "abc123" gives false.
		return str.matches("[0-9]+"); // 判断输入字符串是否数字
	}
	
	/**
	 * 提交时检查密码格式
	 */
	private void checkAndSubmit() {
		String pwd = pwdEt.getText().toString();
		String twicePwd = checkPwdEt.getText().toString();
		if (pwd == null || pwd.equals("")) {
			toast("密码不能为空，请输入");
		} else {
			// The rules run in order and only the first failure is toasted; "12345 6" passes the
			// length check (7 chars) but fails on the space.
			if (pwd.length() < 6 || pwd.length() > 16) {
				toast("密码长度6~16之间，请重新输入");
			} else if (pwd.indexOf(" ") != -1) {
				toast("密码中包含空格，请重新输入");
			} else if (isNumeric(pwd)) {
				toast("密码不能为纯数字，请重新输入");
			} else if (!pwd.equals(twicePwd)) {
				toast("两次密码不一致，请重输");
			} else {
				submitReset();
			}
		}
	}
	
	/**
	 * 重置密码
	 */
	private void submitReset() {
		CytanixMap data = new CytanixMap();
		// Keys -31222 and 4 are the same ones LoginForgetPwdActivity.verifyCode used for the code
		// and the phone.
		data.put(-31222, intent.getStringExtra("checkCode"));
		data.put(4, intent.getStringExtra("phoneNum"));
		data.put(125, pwdEt.getText().toString());
		submit(1, InsGeneral.GENERAL_MODIFY_PASSWD, data, new ResetPwdCallback(LoginResetPwdActivity.this));
	}
	
	/**
	 * 设置密码成功后关闭找回密码
	 */
	final void notifyForgetPwdClosed() {
		Intent it = new Intent("com.cytanix.app.login.action_forgetpwd_close");
		sendBroadcast(it);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resetpwd_back_iv:
			finish();
			break;
		case R.id.resetpwd_ok_iv:
			checkAndSubmit();
			break;
		case R.id.resetpwd_tel_tv:
			telBaiyuKefu();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_resetpwd); // 找回密码界面（设置密码）
		initViews();
		// Set after initViews but before any click can reach submitReset, which reads the extras
		// from it.
		intent = this.getIntent();
	}
}
