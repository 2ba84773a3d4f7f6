/*
 * Lets the user request an SMS code and continue to WalletSetPwdActivity to reset the payment
 * password. ForgetPwdCodeWatcher turns the next button on and off as the code field changes.
 * onClick checks that verifyCode is set and that a code was typed, then passes both on with
 * operation type 5.
 */
package com.cytanix.app.wallet.safemanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WalletForgetPwdActivity extends CytanixActivity {
	
	/** 下一步按钮 */
	Button nextButton;
	/** 验证码输入框 */
	private EditText codeEditText;
	/** 获取验证码按钮 */
	TextView getCodeView;
	/**验证码*/
	String verifyCode;
	/**
	 * Seconds left on the resend countdown; startCountdown resets it to 60 each time.
	 */
	int countdown = 60;

	final void startCountdown() {
		countdown = 60;
		final Handler mhandler = new Handler();
		// Each call creates a new Handler and CountdownRunnable, and the first run is posted one
		// second later.
		Runnable mrunnable = new CountdownRunnable(this, mhandler);
		mhandler.postDelayed(mrunnable, 1000);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.getcode_tv:
			WalletEngine.queryBySerial(0, "31", new ForgetPwdCallback(this));
			break;
		case R.id.next_btn:
			// verifyCode is never assigned in this class, so next stays blocked until other code
			// sets it.
			if (TextUtils.isEmpty(verifyCode)) {
				toast("请先获取验证码");
				return;
			}
			String code = codeEditText.getText().toString();
			if (TextUtils.isEmpty(code)) {
				toast("请输入短信验证码");
				return;
			}
			
			Intent intent = new Intent(this, WalletSetPwdActivity.class);
			// Type 5 makes WalletSetPwdActivity send the new password with these two extras
			// through WalletEngine.submitCardInfo. finish() keeps this screen out of the back
			// stack.
			intent.putExtra("opeare_type", 5);
			intent.putExtra("wallet_value", verifyCode);
			intent.putExtra("wallet_value2", code.trim());
			startActivity(intent);
			finish();
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_forget_pwd);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_safe_get_pwd);
		nextButton = (Button) findViewById(R.id.next_btn);
		codeEditText = (EditText) findViewById(R.id.code_et);
		getCodeView = (TextView) findViewById(R.id.getcode_tv);
		getCodeView.setOnClickListener(this);
		
		// This is the masked number saved by WalletInfoRefreshCallback, so it is null if wallet info
		// hasn't been loaded yet.
		String phoneNumber = SettingSPUtil.getString("wallet_phonenumber");
		TextView textView = (TextView) findViewById(R.id.pwd_notice);
		textView.setText("找回支付密码，验证码已发送到注册预留手机:" + phoneNumber + "，请按提示操作");
		codeEditText.addTextChangedListener(new ForgetPwdCodeWatcher(this));
	}
	
}
