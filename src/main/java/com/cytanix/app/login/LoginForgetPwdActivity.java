/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, and
 * submits the code for checking. sendCode validates the number, then starts a 30-tick countdown by
 * posting countdownRunnable to handler. It submits the area code followed by the digits.
 * verifyCode sends the bare digits and the code, and CheckCodeCallback receives both. The counting
 * flag blocks further sends until resetSendState clears it. An SMS content observer can fill the
 * code field from a recent message. closeReceiver listens for the close action that
 * LoginResetPwdActivity.notifyForgetPwdClosed broadcasts. onDestroy drops handler work, the
 * observer and the receiver.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.heshan.jingwu.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginForgetPwdActivity extends LoginBaseActivity {
	TextView areaTv;
	TextView getCodeTv;
	private TextView telTv;
	private TextView phoneTv;
	private TextView checkCodeTv;
	private EditText phoneEt;
	private EditText checkCodeEt;
	private LinearLayout checkCodeLayout;
	String areaCode = "+86";	//国际电话代码
	/**
	 * Stays -1 until the first send; sendCode sets it to 30 before posting the countdown.
	 */
	int countdown = -1;			//倒计时
	private boolean counting = false;//是否正在倒计时
	/**
	 * Created at the end of initViews; sendCode, resetSendState and onDestroy all dereference it,
	 * so initViews must run first.
	 */
	Handler handler;
	/**
	 * onCreate sets this to 0 before initViews, so the first updateLayoutForMode call takes the
	 * phone branch.
	 */
	int accountType;	//登录类型:0手机登录1邮箱登录
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		areaTv = (TextView) findViewById(R.id.getpwd_area_tv);
		getCodeTv = (TextView) findViewById(R.id.getpwd_getCode_tv);
		telTv = (TextView) findViewById(R.id.getpwd_tel_tv);
		phoneTv = (TextView) findViewById(R.id.getpwd_phone_tv);
		checkCodeTv = (TextView) findViewById(R.id.getpwd_checkCode_tv);
		phoneEt = (EditText) findViewById(R.id.getpwd_phone_et);
		checkCodeLayout = (LinearLayout) findViewById(R.id.getpwd_checkCode_llyt);
		phoneEt.addTextChangedListener(new PhoneNumberWatcher(this, phoneEt));
		checkCodeEt = (EditText) findViewById(R.id.getpwd_checkcode_et);
		
		findViewById(R.id.getpwd_back_iv).setOnClickListener(this);
		findViewById(R.id.getpwd_ok_iv).setOnClickListener(this);
		areaTv.setOnClickListener(this);
		getCodeTv.setOnClickListener(this);
		telTv.setOnClickListener(this);
		
		// Runs after every lookup above, because it resizes phoneTv, phoneEt, checkCodeTv and
		// checkCodeLayout.
		updateLayoutForMode();
		
		String serviceName = mApplication.getEntityIssuer().B;
		String servicePhone = mApplication.getEntityIssuer().H;
		// Html.fromHtml turns the <u> pair into an underline span, so only the number part is
		// underlined.
		telTv.setText(Html.fromHtml(serviceName + "客服热线：<u>" + servicePhone + "</u>")); // 设置下划线
		
		handler = new Handler();
	}
	
	/**
	 * 显示区域选择对话框
	 */
	private void showAreaDialog() {
		final String[] titles = new String[] { "中国", "中国.香港", "中国.台湾" };
		final String[] areaCodes = new String[] { "+86", "+852", "+886", "" };
		
		final SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(this, titles, areaCodes);
		
		// The dialog gets the display labels and dial codes; what a tap does is decided by
		// ForgetPwdItemClickListener.
		dialog.setItemClickListener(new ForgetPwdItemClickListener(this, dialog));
	}
	
	/**
	 * 手机号有效性验证
	 */
	private boolean isPhoneValid() {
		return checkPhoneFormat();
	}

	/**
	 * 检查手机号码格式
	 */
	private boolean checkPhoneFormat() {
		// Spaces are stripped, so a grouped entry such as "123 4567 8901" is checked as the 11
		// digits "12345678901".
		String phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
		boolean formatRight = true;
		// Accepts exactly 11 ASCII digits for +86, and any run of ASCII digits for other area codes.
		if (("+86".equals(areaCode) && phone.length() != 11) || false == phone.matches("[0-9]+")) {
			// One toast covers both failures; an empty entry also lands here, because "[0-9]+"
			// needs at least one digit.
			toast(getResources().getString(R.string.register_phone_error));
			formatRight = false;
		}
		return formatRight;
	}

	/**
	 * 验证码验证
	 */
	private void verifyCode() {
		// A bad number only shows the toast from checkPhoneFormat; nothing is submitted.
		if(isPhoneValid()){
			String checkCode = checkCodeEt.getText().toString();
			// The code is not trimmed, so only a completely empty field is rejected, and
			// surrounding spaces are sent as typed.
			if (checkCode.length() == 0) {
				toast(getResources().getString(R.string.register_checkCode_noput));
				return;
			} else {
				CytanixMap data = new CytanixMap();
				String phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
				// Key 4 gets the digits without the area code, unlike sendCode; with "+852" and
				// "9123 4567", sendCode sends "+85291234567" but this sends "91234567".
				data.put(4, phone);
				data.put(-31222, checkCode);
				submit(2, InsGeneral.GETPWD_CHECK_CODE, data, new CheckCodeCallback(LoginForgetPwdActivity.this, phone, checkCode));
			}
		}
	}
	
	/**
	 * 发送验证码
	 */
	private void sendCode() {
		// While a countdown is running, taps on the get-code label are ignored; only
		// resetSendState clears this flag.
		if (counting) {
			return;
		}
		if(isPhoneValid()){
			counting = true;
			countdown = 30;
			// Removing before posting keeps at most one queued countdownRunnable, even if an
			// earlier one is still pending.
			handler.removeCallbacks(countdownRunnable);
			handler.post(countdownRunnable);
			// 重新发送验证码
			CytanixMap data = new CytanixMap();
			String phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
			data.put(5, areaCode + phone);
			submit(2, InsGeneral.GETPWD_GET, data, new SendCodeCallback(LoginForgetPwdActivity.this));
		}
	}
	
	/**
	 * 重置发送验证码状态
	 */
	final void resetSendState() {
		// Re-enables sending, restores the get-code label and stops the countdown; it also hides
		// the loading indicator.
		counting = false;
		getCodeTv.setText(getResources().getString(R.string.register_getCode));
		handler.removeCallbacks(countdownRunnable);
		hideLoading();
	}
	
	/**
	 * 倒数线程
	 */
	Runnable countdownRunnable = new CountdownRunnable(LoginForgetPwdActivity.this);
	
	/**
	 * 切换输入模式
	 */
	final void updateLayoutForMode() {
		if (accountType == 1) {	//邮箱登录
			areaTv.setText(getResources().getString(R.string.register_foreign));
			phoneTv.setText(getResources().getString(R.string.register_email));
			phoneEt.setHint(getResources().getString(R.string.register_emailHint));
			phoneEt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			phoneEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
			// A width of 0 with a weight shares the row 5:14 for email; -2 is WRAP_CONTENT and -1
			// is MATCH_PARENT.
			LinearLayout.LayoutParams layoutA_EN = new LinearLayout.LayoutParams(0, -2, 5.0f);
			LinearLayout.LayoutParams layoutB_EN = new LinearLayout.LayoutParams(0, -2, 14.0f);
			phoneTv.setLayoutParams(layoutA_EN);
			phoneEt.setLayoutParams(layoutB_EN);
			checkCodeTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 5.0f));
			checkCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 14.0f));
		} else {	//手机登录
			phoneTv.setText(getResources().getString(R.string.login_phone));
			phoneEt.setHint("");
			phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
			phoneEt.addTextChangedListener(new PhoneNumberWatcher(LoginForgetPwdActivity.this, phoneEt));
			phoneEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) }); // 含有空格等于实际长度
			// The phone branch narrows the label column to a 4:14 share.
			LinearLayout.LayoutParams layoutA_ZH = new LinearLayout.LayoutParams(0, -2, 4.0f);
			LinearLayout.LayoutParams layoutB_ZH = new LinearLayout.LayoutParams(0, -2, 14.0f);
			phoneTv.setLayoutParams(layoutA_ZH);
			phoneEt.setLayoutParams(layoutB_ZH);
			checkCodeTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 4.0f));
			checkCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 14.0f));
		}
	}
	
	/**
	 * 注册验证码短信读取监听
	 */
	private ContentObserver smsObserver;
	/**
	 * Observed with notifyForDescendants true, so changes under any child of the SMS provider
	 * trigger the observer.
	 */
	private Uri smsUri = Uri.parse("content://sms/");
	
	final void registerSmsObserver() {
		// Registering is idempotent, and unregisterSmsObserver resets the field to null so a later
		// call can register again.
		if (smsObserver == null) {
			smsObserver = new VerifyCodeObserver(this, new Handler());
			getContentResolver().registerContentObserver(smsUri, true, smsObserver);
		}
	}
	
	private void unregisterSmsObserver() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
	}
	
	/**
	 * 从短信提取验证码
	 */
	final void readVerifyCodeFromSms() {
		ContentResolver contentResolver = getContentResolver();
		// 查询部分记录，开销小，直接遍历第一条
		String[] projection = new String[]{"body", "service_center"};
		// Keeps only messages containing the marker text and dated within the last 120000 ms; with
		// now = T, rows need date > T - 120000.
		String selection = " body like '%示例科技%'  AND date >  " + (System.currentTimeMillis() - 1000 * 120);
		// "date desc" puts the newest matching message first, so only that first row is examined.
		Cursor cursor = contentResolver.query(smsUri, projection, selection, null, "date desc");

		if (cursor != null) {
			try {
				if (cursor.moveToNext()) {
					String body = cursor.getString(cursor.getColumnIndex("body"));
					// Takes the first run of 4 to 6 digits; in "code 1234567" the greedy match is
					// "123456".
					Pattern pattern = Pattern.compile("[0-9]{4,6}");
					Matcher matcher = pattern.matcher(body);
					if (matcher.find()) {
						String code = matcher.group();
						// Clearing then appending leaves the cursor after the inserted code.
						checkCodeEt.setText("");
						checkCodeEt.append(code);
					}
				}
			} catch (Exception e) {
				// ignore
			} finally {
				// The cursor is closed even when reading the body or matching throws.
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private BroadcastReceiver closeReceiver = new ForgetPwdCloseReceiver(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getpwd_back_iv:
			finish();
			break;
		case R.id.getpwd_ok_iv:
			verifyCode();
			break;
		case R.id.getpwd_area_tv:
			showAreaDialog();
			break;
		case R.id.getpwd_getCode_tv:
			sendCode();
			break;
		case R.id.getpwd_tel_tv:
			telBaiyuKefu();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_getpwd); // 找回密码界面（验证）
		accountType = 0;
		initViews();
		// This action string must match the one LoginResetPwdActivity broadcasts, or the close
		// signal is never received.
		registerReceiver(closeReceiver, new IntentFilter("com.cytanix.app.login.action_forgetpwd_close"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeCallbacksAndMessages(null) also clears anything else posted to handler, not just
		// the countdown.
		handler.removeCallbacks(countdownRunnable);
		handler.removeCallbacksAndMessages(null);
		unregisterSmsObserver();
		unregisterReceiver(closeReceiver);
	}
}
