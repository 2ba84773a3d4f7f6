/*
 * Registration verification screen: the user enters a phone number (mode 0) or an email (mode 1),
 * requests a code, ticks the terms, and submits. Both sendCode and submitRegister call
 * checkAccount, which stores the trimmed entry with spaces removed in phone. Both then send
 * areaCode followed by phone, with "*" appended when withStar is set. A countdown on handler
 * blocks repeat sends until resetSendState runs. An SMS observer can fill the code field, and
 * closeReceiver listens for the register-close action. Back navigation, from the icon or the Back
 * key, goes to LoginActivity or MainSimpleActivity depending on the goFrom extra.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册验证界面（分为 手机验证 邮箱验证）
 */
public class RegisterActivity extends LoginBaseActivity {

	private final String tag = "RegisterActivity";
	TextView areaTv;
	TextView getCodeTv;
	private TextView telTv;
	TextView phoneDivTv;
	private TextView phoneTv;
	private TextView checkCodeTv;
	EditText phoneEt;
	private EditText checkCodeEt;
	private CheckBox agreeCheck;
	private LinearLayout checkCodeLayout;
	String areaCode = "+86";	//国际电话代码
	int countdown = -1;			//倒计时
	private boolean counting = false; //是否正在倒计时
	Handler handler;
	
	/**
	 * Written by checkPhone and checkEmail on every check, even a failing one; in mode 1 it holds
	 * the email address.
	 */
	String phone;
	/**
	 * cancelToast acts only when this is non-null.
	 */
	Toast currentToast;
	/**
	 * When true, "*" is appended to the account string in both sendCode and submitRegister.
	 */
	boolean withStar;		// 作为星号的用户
	int mode;				// 注册模式（0手机，1邮箱）
	/**
	 * Read from the "goFrom" extra in onCreate; goBack chooses its destination from it.
	 */
	private String goFrom;	//来自何处
	
	private void initViews() {
		areaTv = (TextView) findViewById(R.id.register_area_tv);
		getCodeTv = (TextView) findViewById(R.id.register_getCode_tv);
		telTv = (TextView) findViewById(R.id.register_tel_tv);
		phoneDivTv = (TextView) findViewById(R.id.register_phone_div_tv);
		phoneTv = (TextView) findViewById(R.id.register_phone_tv);
		checkCodeTv = (TextView) findViewById(R.id.register_checkCode_tv);
		phoneEt = (EditText) findViewById(R.id.register_phone_et);
		checkCodeEt = (EditText) findViewById(R.id.register_checkcode_et);
		agreeCheck = (CheckBox) findViewById(R.id.register_agreeLaw_chk);
		// Starts unticked, so submitRegister refuses to submit until the user ticks the terms.
		agreeCheck.setChecked(false);
		checkCodeLayout = (LinearLayout) findViewById(R.id.register_checkCode_llyt);
		findViewById(R.id.register_back_iv).setOnClickListener(this);
		findViewById(R.id.register_ok_iv).setOnClickListener(this);
		findViewById(R.id.register_areago_iv).setOnClickListener(this);	//显示国际电话代码的选项框
		findViewById(R.id.register_agreeLaw_iv).setOnClickListener(this);	//条款
		findViewById(R.id.register_agreeLaw_tv).setOnClickListener(this);	//条款
		findViewById(R.id.register_rlyt).setOnClickListener(this);
		areaTv.setOnClickListener(this);
		getCodeTv.setOnClickListener(this);
		agreeCheck.setOnClickListener(this);	//同意条款勾
		telTv.setOnClickListener(this);
		phoneEt.setOnFocusChangeListener(new PhoneTipFocusListener(RegisterActivity.this));
		checkCodeEt.setOnClickListener(this);
		String serviceName = mApplication.getEntityIssuer().B;
		String servicePhone = mApplication.getEntityIssuer().H;
		telTv.setText(Html.fromHtml(serviceName + "客服热线：<u>" + servicePhone + "</u>")); // 设置下划线
		
		checkCodeEt.setOnFocusChangeListener(new CancelToastFocusListener(this));
		
		// Needs the views found above; handler is created next and is required by sendCode,
		// resetSendState and onDestroy.
		updateInputMode();
		handler = new Handler();
	}
	
	/**
	 * 弹出输入手机/邮箱时的提示框
	 */
	final void bindPhoneTip(View layout) {
		TextView accountTipTv = (TextView) layout.findViewById(R.id.register_phonetip_phone_tv);
		TextView protectTipTv = (TextView) layout.findViewById(R.id.register_phonetip_protect_tv);
		
		// Chooses email or phone wording for the floating tip from the same mode flag that drives
		// updateInputMode.
		if (mode == 1) { // 邮箱模式
			accountTipTv.setText(getResources().getString(R.string.register_userEmail));
			protectTipTv.setText(getResources().getString(R.string.register_emailProtect));
		} else {
			accountTipTv.setText(getResources().getString(R.string.register_userPhone));
			protectTipTv.setText(getResources().getString(R.string.register_phoneProtect));
		}
		LinearLayout llyt = (LinearLayout) layout.findViewById(R.id.register_phonetip_llyt);
		// Alpha is on a 0–255 scale, so 180 leaves the tip background about 70% opaque.
		llyt.getBackground().setAlpha(180);
	}
	
	/**
	 * 切换输入模式
	 */
	final void updateInputMode() {
		if (mode == 1) { // 邮箱模式
			areaTv.setText(getResources().getString(R.string.register_foreign));
			phoneTv.setText(getResources().getString(R.string.register_email));
			phoneEt.setHint(getResources().getString(R.string.register_emailHint));
			phoneEt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			phoneEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
			// In email mode the label and field share the row 5:14; width 0 with a weight lets the
			// weights decide, and -2 means WRAP_CONTENT.
			LinearLayout.LayoutParams layoutA_EN = new LinearLayout.LayoutParams(0, -2, 5.0f);
			LinearLayout.LayoutParams layoutB_EN = new LinearLayout.LayoutParams(0, -2, 14.0f);
			phoneTv.setLayoutParams(layoutA_EN);
			phoneEt.setLayoutParams(layoutB_EN);
			checkCodeTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 5.0f));
			checkCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 14.0f));
		} else { // 手机模式
			phoneTv.setText(getResources().getString(R.string.login_phone));
			phoneEt.setHint("");
			phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
			phoneEt.addTextChangedListener(new PhoneNumberWatcher(RegisterActivity.this, phoneEt));
			// 13 characters leave room for the spaces in a grouped 11-digit number.
			phoneEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
			LinearLayout.LayoutParams layoutA_ZH = new LinearLayout.LayoutParams(0, -2, 4.0f);
			LinearLayout.LayoutParams layoutB_ZH = new LinearLayout.LayoutParams(0, -2, 14.0f);
			phoneTv.setLayoutParams(layoutA_ZH);
			phoneEt.setLayoutParams(layoutB_ZH);
			checkCodeTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 4.0f));
			checkCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 14.0f));
		}
	}
	
	/**
	 * 显示区域选择对话框
	 */
	private void showAreaDialog() {
		final String[] titles = new String[] { "中国", "中国.香港", "中国.台湾" };
		final String[] areaCodes = new String[] { "+86", "+852", "+886", "" };
		
		final SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(this, titles, areaCodes);
		
		dialog.setItemClickListener(new RegisterItemClickListener(this, dialog));
	}
	
	/**
	 * 验证手机号/邮箱有效性
	 */
	private boolean checkAccount() {
		// Routes to the email or phone check by mode; both write phone and show their own toast on
		// failure.
		return mode == 1 ? checkEmail() : checkPhone();
	}

	/**
	 * 检查手机号码
	 */
	private boolean checkPhone() {
		phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
		boolean formatRight = true;
		// Exactly 11 ASCII digits for +86, and any run of ASCII digits for other area codes, after
		// the spaces are removed.
		if (("+86".equals(areaCode) && phone.length() != 11) || false == phone.matches("[0-9]+")) { // 判断输入的是否是号码
			// Reached for a wrong length under +86, or for any non-digit or empty entry under
			// other codes.
			toast(getResources().getString(R.string.register_phone_error));
			formatRight = false;
		}
		return formatRight;
	}

	/**
	 * 检查邮箱
	 */
	private boolean checkEmail() {
		phone = phoneEt.getText().toString().trim().replaceAll(" ", "");
		String regex = "^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
		boolean emailRight = Pattern.compile(regex).matcher(phone).matches();
		if (!emailRight) {
			toast(getResources().getString(R.string.register_email_error));
		}
		return emailRight;
	}

	/**
	 * 注册验证
	 */
	private void submitRegister() {
		if (checkAccount()) {
			// Unlike the recovery flow, the code is trimmed here, so a field of only spaces counts
			// as empty.
			String checkCode = checkCodeEt.getText().toString().trim();
			if (checkCode.length() == 0) {
				toast(getResources().getString(R.string.register_no_checkCode));
			} else if (!agreeCheck.isChecked()) {
				toast(getResources().getString(R.string.register_no_agreeLaw));
			} else {
				CytanixMap data = new CytanixMap();
				// With "+86", "12345678901" and withStar set, key 4 receives "+8612345678901*";
				// the area code is prefixed in email mode too.
				String phoneForServer = areaCode + phone;
				if (withStar) {
					phoneForServer += "*";
				}
				data.put(4, phoneForServer);
				// This flow sends the code under key 679, not the -31222 used by password
				// recovery.
				data.put(679, checkCode);
				submit(3, InsGeneral.REGISTER_CHECK, data, new VerifyCodeCallback(RegisterActivity.this, checkCode));
			}
		}
	}
	
	// 取消当前显示的Toast
	private void cancelToast() {
		if (currentToast != null) {
			currentToast.cancel();
		}
	}

	/**
	 * 发送验证码
	 */
	private void sendCode() {
		if (counting) {
			return;
		}
		// The keyboard is hidden before validation, so it closes even when the account check then
		// fails.
		hideSoftInput();
		if (checkAccount()) {
			counting = true;
			countdown = 30;
			// Removing before posting keeps at most one countdownRunnable queued.
			handler.removeCallbacks(countdownRunnable);
			handler.post(countdownRunnable);
			CytanixMap data = new CytanixMap();
			String phoneForServer = areaCode + phone;
			if (withStar) {
				phoneForServer += "*";
			}
			data.put(5, phoneForServer);
			submit(3, InsGeneral.REGISTER_GET, data, new RegisterSendCodeCallback(RegisterActivity.this));
		}
	}
	
	/**
	 * 重置发送验证码状态
	 */
	final void resetSendState() {
		// Re-enables sending, restores the get-code label, stops the countdown, and hides the
		// loading indicator.
		counting = false;
		getCodeTv.setText(getResources().getString(R.string.register_getCode));
		handler.removeCallbacks(countdownRunnable);
		hideLoading();
	}
	
	/**
	 * 倒数线程
	 */
	Runnable countdownRunnable = new RegisterCountdownRunnable(RegisterActivity.this);
	
	/**
	 * 注册短信读取监听
	 */
	private ContentObserver smsObserver;
	private Uri smsUri = Uri.parse("content://sms/");
	
	/**
	 * 注册验证码短信读取监听
	 */
	final void registerSmsObserver() {
		// Registers only once; unregisterSmsObserver nulls the field so a later call can register
		// again.
		if (smsObserver == null) {
			smsObserver = new SmsContentObserver(RegisterActivity.this, new Handler());
			getContentResolver().registerContentObserver(smsUri, true, smsObserver);
		}
	}
	
	/**
	 * 从短信提取验证码
	 */
	final void readVerifyCodeFromSms() {
		ContentResolver contentResolver = getContentResolver();
		// 查询部分记录，开销小，直接遍历第一条
		String[] projection = new String[]{"body", "service_center"};
		// Only messages containing the marker text and newer than now minus 120000 ms are
		// returned, newest first.
		String selection = " body like '%示例科技%'  AND date >  " + (System.currentTimeMillis() - 1000 * 120);
		Cursor cursor = contentResolver.query(smsUri, projection, selection, null, "date desc");

		if (cursor != null) {
			try {
				if (cursor.moveToNext()) {
					String body = cursor.getString(cursor.getColumnIndex("body"));
					// The first run of 4 to 6 digits in the newest body becomes the code;
					// "1234567" yields "123456".
					Pattern pattern = Pattern.compile("[0-9]{4,6}");
					Matcher matcher = pattern.matcher(body);
					if (matcher.find()) {
						String code = matcher.group();
						checkCodeEt.setText("");
						checkCodeEt.append(code);
					}
				}
			} catch (Exception e) {
				// ignore
			} finally {
				// The cursor is closed even when reading or matching throws.
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}
	
	private void unregisterSmsObserver() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
	}
	
	/**
	 * 接收关闭注册界面的广播
	 */
	private BroadcastReceiver closeReceiver = new RegisterCloseReceiver(this);
	
	private void goBack() {
		// null, "LoginActivity" and any unknown value go to login; "MainBaseActivity" and
		// "SetupActivity" go to the main screen.
		if(goFrom != null) {
			if(goFrom.equals("LoginActivity")){
				goToLogin();	//回到登录界面
			}else if(goFrom.equals("MainBaseActivity")){
				goToMain();	//回到homePage
			}else if(goFrom.equals("SetupActivity")){
				goToMain();	//回到homePage
			}else{
				goToLogin();
			}
		} else {
			goToLogin();	//回到登录界面
		}
	}
	
	/**
	 * 回到登录界面
	 */
	private void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		this.startActivity(intent);
		// finish removes this screen, so the new activity is not stacked on top of registration.
		finish();
	}
	
	/**
	 * 回到主界面
	 */
	private void goToMain() {
		Intent intent = new Intent(this, MainSimpleActivity.class);
		this.startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and routed through goBack, so the default back handling never
		// runs; other keys fall through to super.
		boolean consumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			consumed = true;
			break;
		}
		if (!consumed) {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_rlyt:
		case R.id.register_phonetip_llyt:
			cancelToast();
			break;
		case R.id.register_back_iv:
			goBack();
			break;
		case R.id.register_ok_iv:
			submitRegister();
			break;
		case R.id.register_area_tv:
			showAreaDialog();
			break;
		case R.id.register_getCode_tv:
			sendCode();
			break;
		case R.id.register_agreeLaw_tv:
		// The terms label and its icon share one handler that opens the app help page.
		case R.id.register_agreeLaw_iv:
			MallUrls.openAppHelp(this);
			break;
		case R.id.register_tel_tv:
			telBaiyuKefu();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Set before initViews, so the first updateInputMode call builds the phone layout.
		mode = 0;
		goFrom = getIntent().getStringExtra("goFrom");
		initViews();
		((EditText)findViewById(R.id.register_inviteCode_et)).setHint("请输入邀请人的" + mApplication.getEntityIssuer().C + "(可不填)");
		// Paired with unregisterReceiver in onDestroy; the action string must match the sender's.
		registerReceiver(closeReceiver, new IntentFilter("com.cytanix.app.login.action_register_close"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeCallbacksAndMessages(null) also clears any other work posted to handler.
		handler.removeCallbacks(countdownRunnable);
		handler.removeCallbacksAndMessages(null);
		unregisterSmsObserver();
		unregisterReceiver(closeReceiver);
	}
}
