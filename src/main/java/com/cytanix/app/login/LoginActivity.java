/*
 * Drives a login screen that switches between phone, account, email, last-used-account and visitor
 * modes, held in mLoginType, and reshapes one set of widgets for each mode through setLayout and
 * setOtherValue. At startup it reads a serialized account list from the launching intent, merges
 * it into three parallel lists ordered newest first, and picks last-account mode when the top
 * entry is non-empty. doLogin reads the fields that fit the mode and validates them. It then sets
 * mIsLogin to block repeat submits and passes area-prefixed credentials, the device MAC and the
 * device model to submit with a LoginResultCallback. Several fields are package-visible, and the
 * helper listener and dialog classes are built with this activity.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends LoginBaseActivity {

	/**
	 * Broadcast action that mVisitorShowRecv listens for, from registration in onCreate until
	 * onDestroy.
	 */
	public static final String ACTION_VISITOR_SHOW = "com.cytanix.app.login.action_visitor_show";
	
	/**
	 * Login mode values kept in mLoginType; setLayout, setOtherValue and doLogin each switch on
	 * them, and unknown values fall through to no-op defaults.
	 */
	public static final int LOGINSTATE_NERVER_PHONE = 0;
	public static final int LOGINSTATE_NERVER_EMAIL = 1;
	public static final int LOGINSTATE_NERVER_ACCOUNT = 2;
	public static final int LOGINSTATE_ACCOUNT_LOGIN = 3;
	public static final int LOGINSTATE_VISITOR_LOGIN = 4;

	EditText mAccountEt;
	private EditText mPasswdEt;
	private EditText mIpEt;
	ImageView mHeadIv;
	ImageView mSwitchIv;
	private ImageView mClearAccountIv;
	private ImageView mClearPwdIv;
	private ImageView mAcntSpinnerIv;
	private ImageView mPwdSpinnerIv;
	private ImageView mCloseLoginIv;
	private ProgressBar mLoadingPbar;
	private Button mLoginBtn;
	LinearLayout mAccountLlyt;
	TextView mLastPhoneTv;
	TextView mAccountDivTv;
	private TextView mOtherLoginTv;
	TextView mAreaTv;
	private TextView mVisitorTv;
	/**
	 * Filled by doLogin; startLogin sends mStrArea + mStrPhone, e.g. "+86" + "13800000000".
	 */
	private String mStrPhone;
	private String mStrPasswd;
	private String mStrArea = "+86";
	/**
	 * Starts in phone mode; initData may change it to LOGINSTATE_ACCOUNT_LOGIN before onCreate
	 * applies the layout.
	 */
	int mLoginType = LOGINSTATE_NERVER_PHONE;
	/**
	 * Guard set by doLogin once a request is sent and also checked by visitorEnter; in this class
	 * it is reset only in onDestroy.
	 */
	boolean mIsLogin = false;
	/**
	 * Parallel lists: index i of each refers to the same stored account, and parseAccountData
	 * keeps them aligned and sorted newest first. Codes are stored as strings that setHeadIcon
	 * parses back with Long.parseLong.
	 */
	ArrayList<String> mAccountList = new ArrayList<>();
	ArrayList<String> mCodeList = new ArrayList<>();
	ArrayList<Long> mLastTimeList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// initData only sets mLoginType and the lists, while setLayout below needs both the views
		// from initView and the chosen mode, so it must run after both.
		initData();
		initView();
		
		this.setLayout(mLoginType);
		
		// Must stay paired with the unregisterReceiver call in onDestroy, which uses the same
		// receiver instance.
		registerReceiver(mVisitorShowRecv, new IntentFilter(ACTION_VISITOR_SHOW));
		
		// One-shot flag: when it is stored as 1, a message dialog is shown once and the flag is
		// reset to 0 so later launches skip it.
		if (SettingSPUtil.getInt("clearTypeToast") == 1) {
			MessageDialog md = new MessageDialog(this, 1);
			md.setMessage("清除所有数据成功，来自长按");
			SettingSPUtil.putInt("clearTypeToast", 0);
		}
	}

	private void initView() {
		mAccountEt = (EditText) this.findViewById(R.id.login_account_et);
		mPasswdEt = (EditText) this.findViewById(R.id.login_passwd_et);
		mHeadIv = (ImageView) this.findViewById(R.id.login_head_iv);
		mSwitchIv = (ImageView) this.findViewById(R.id.login_switch_iv);
		mClearAccountIv = (ImageView) this.findViewById(R.id.login_accountClear_iv);
		mClearPwdIv = (ImageView) this.findViewById(R.id.login_pwdclear_iv);
		mAcntSpinnerIv = (ImageView) this.findViewById(R.id.login_accountSpinner_iv);
		mPwdSpinnerIv = (ImageView) this.findViewById(R.id.login_passwdSpinner_iv);
		mCloseLoginIv = (ImageView) this.findViewById(R.id.login_closeLogin_iv);
		mLoadingPbar = (ProgressBar) this.findViewById(R.id.login_loading_pbar);
		mLoginBtn = (Button) this.findViewById(R.id.login_login_btn);
		mAccountLlyt = (LinearLayout) this.findViewById(R.id.login_account_llyt);
		mLastPhoneTv = (TextView) this.findViewById(R.id.login_lastphone_tv);
		mAccountDivTv = (TextView) this.findViewById(R.id.login_account_div_tv);
		mOtherLoginTv = (TextView) this.findViewById(R.id.login_otherLogin_tv);
		mAreaTv = (TextView) this.findViewById(R.id.login_areacode_tv);
		mVisitorTv = (TextView) this.findViewById(R.id.login_visitorEnter_tv);

		// Each field's watcher toggles its own clear icon; the focus listeners get their own icon
		// first and the other field's icon second.
		mAccountEt.addTextChangedListener(new ClearIconWatcher(mClearAccountIv));
		mPasswdEt.addTextChangedListener(new ClearIconWatcher(mClearPwdIv));
		mAccountEt.setOnFocusChangeListener(new ClearIconFocusListener(mClearAccountIv, mClearPwdIv, mAccountEt));
		mPasswdEt.setOnFocusChangeListener(new ClearIconFocusListener(mClearPwdIv, mClearAccountIv, mPasswdEt));

		this.findViewById(R.id.login_regist_tv).setOnClickListener(this);
		this.findViewById(R.id.login_getPwd_tv).setOnClickListener(this);

		mPasswdEt.setOnKeyListener(softEnterKey);

		mLoginBtn.setOnClickListener(this);
		mVisitorTv.setOnClickListener(this);
		mOtherLoginTv.setOnClickListener(this);
		mAcntSpinnerIv.setOnClickListener(this);
		mPwdSpinnerIv.setOnClickListener(this);
		mClearAccountIv.setOnClickListener(this);
		mClearPwdIv.setOnClickListener(this);
		mHeadIv.setOnClickListener(this);
		mAreaTv.setOnClickListener(this);
		mCloseLoginIv.setOnClickListener(this);

		// clearData only attaches a long-click listener to the forgot-password text.
		this.clearData();
	}

	/**
	 * Acts only when "goFrom" equals "AppstartActivity" and the "accountList" extra is non-empty;
	 * otherwise the mode stays phone and the lists stay empty.
	 */
	private void initData() {
		Intent intent = getIntent();
		String goFrom = intent.getStringExtra("goFrom");
		if (goFrom != null) {
			if (goFrom.equals("AppstartActivity")) {
				ArrayList<CytanixMap> accountList = (ArrayList<CytanixMap>) intent.getSerializableExtra("accountList");
				if (accountList != null && accountList.size() > 0) {
					parseAccountData(accountList);
					if (mAccountList != null && mAccountList.size() > 0 && DataUtil.isNotEmpty(mAccountList.get(0))) {
						mLoginType = LOGINSTATE_ACCOUNT_LOGIN;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The account and password spinner icons both open the area-code dialog, which does
		// something only in phone mode.
		switch (v.getId()) {
		case R.id.login_head_iv:
			this.changeHead();
			break;
		case R.id.login_areacode_tv:
			this.selectCountry();
			break;
		case R.id.login_accountClear_iv:
			// Clearing the account also empties the password, so both fields restart together.
			mAccountEt.setText("");
			mPasswdEt.setText("");
			this.showSoftInput();
			break;
		case R.id.login_accountSpinner_iv:
			selectCountry();
			break;
		case R.id.login_pwdclear_iv:
			mPasswdEt.setText("");
			this.showSoftInput();
			break;
		case R.id.login_passwdSpinner_iv:
			selectCountry();
			break;
		case R.id.login_otherLogin_tv:
			this.otherLogin();
			break;
		case R.id.login_getPwd_tv:
			forgetPasswd();
			break;
		case R.id.login_login_btn:
			// The keyboard is hidden before doLogin validates and submits.
			this.hideSoftInput();
			this.doLogin();
			break;
		case R.id.login_regist_tv:
			this.go2Register();
			break;
		case R.id.login_visitorEnter_tv:
			this.visitorEnter();
			break;
		case R.id.login_closeLogin_iv:
			this.canceLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Each case changes only the widgets it names, and the rest keep their previous state. The
	 * three manual modes wipe both fields and set the area label, so the phone case resets any
	 * chosen area code to "+86". Account-login mode hides the account row and shows the newest
	 * history entry. Visitor mode clears no text.
	 */
	final void setLayout(int type) {
		switch (type) {
		case LOGINSTATE_NERVER_PHONE: {
			this.mCloseLoginIv.setVisibility(View.GONE);
			this.mLastPhoneTv.setVisibility(View.INVISIBLE);
			this.mAcntSpinnerIv.setVisibility(View.VISIBLE);
			this.mAreaTv.setText("+86");
			this.mAccountEt.setHint("手机号");
			this.mAccountEt.setText("");
			this.mPasswdEt.setText("");
			this.findViewById(R.id.login_lastphone_blankfill).setVisibility(View.GONE);
		}
			break;
		case LOGINSTATE_NERVER_EMAIL: {
			this.mCloseLoginIv.setVisibility(View.GONE);
			this.mLastPhoneTv.setVisibility(View.INVISIBLE);
			this.mAcntSpinnerIv.setVisibility(View.INVISIBLE);
			this.mAreaTv.setText("邮箱");
			this.mAccountEt.setHint("邮箱账号");
			this.mAccountEt.setText("");
			this.mPasswdEt.setText("");
			this.findViewById(R.id.login_lastphone_blankfill).setVisibility(View.GONE);
		}
			break;
		case LOGINSTATE_NERVER_ACCOUNT: {
			this.mCloseLoginIv.setVisibility(View.GONE);
			this.mLastPhoneTv.setVisibility(View.INVISIBLE);
			this.mAcntSpinnerIv.setVisibility(View.INVISIBLE);
			this.mAreaTv.setText("账号");
			// The hint comes from the entity issuer's accountName, not a fixed string.
			this.mAccountEt.setHint(mApplication.getEntityIssuer().accountName);
			this.mAccountEt.setText("");
			this.mPasswdEt.setText("");
			this.findViewById(R.id.login_lastphone_blankfill).setVisibility(View.GONE);
		}
			break;
		case LOGINSTATE_ACCOUNT_LOGIN: {
			this.mCloseLoginIv.setVisibility(View.GONE);
			this.mAccountLlyt.setVisibility(View.GONE);
			this.mAccountDivTv.setVisibility(View.INVISIBLE);
			this.mSwitchIv.setVisibility(View.VISIBLE);
			this.mLastPhoneTv.setVisibility(View.VISIBLE);
			this.mPasswdEt.setText("");
			this.findViewById(R.id.login_lastphone_blankfill).setVisibility(View.VISIBLE);
			this.setLastPhoneTvValue();
		}
			break;
		case LOGINSTATE_VISITOR_LOGIN: {
			this.mAcntSpinnerIv.setVisibility(View.VISIBLE);
			this.mCloseLoginIv.setVisibility(View.VISIBLE);
			this.mLastPhoneTv.setVisibility(View.INVISIBLE);
			findViewById(R.id.login_lastphone_blankfill).setVisibility(View.GONE);
		}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only LOGINSTATE_ACCOUNT_LOGIN gets "切换帐号"; every other listed mode gets "其他方式登录", and
	 * unknown values leave the label unchanged.
	 */
	final void setOtherValue(int type) {
		switch (type) {
		case LOGINSTATE_NERVER_PHONE: {
			this.mOtherLoginTv.setText("其他方式登录");
		}
			break;
		case LOGINSTATE_NERVER_EMAIL: {
			this.mOtherLoginTv.setText("其他方式登录");
		}
			break;
		case LOGINSTATE_NERVER_ACCOUNT: {
			this.mOtherLoginTv.setText("其他方式登录");
		}
			break;
		case LOGINSTATE_ACCOUNT_LOGIN: {
			this.mOtherLoginTv.setText("切换帐号");
		}
			break;
		case LOGINSTATE_VISITOR_LOGIN: {
			this.mOtherLoginTv.setText("其他方式登录");
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Both states hide the two clear icons; 0 shows the button and hides the progress bar, 1 does
	 * the reverse, and any other value does nothing.
	 */
	final void loginState(int type) {
		if (type == 0) {// 初始化
			this.mClearAccountIv.setVisibility(View.INVISIBLE);
			this.mClearPwdIv.setVisibility(View.INVISIBLE);
			this.mLoginBtn.setVisibility(View.VISIBLE);
			this.mLoadingPbar.setVisibility(View.GONE);

		} else if (type == 1) {// 登录中
			this.mClearAccountIv.setVisibility(View.INVISIBLE);
			this.mClearPwdIv.setVisibility(View.INVISIBLE);
			this.mLoginBtn.setVisibility(View.GONE);
			this.mLoadingPbar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Null or empty input returns early without clearing, so earlier lists survive. Otherwise the
	 * lists are rebuilt, entries with an empty account are skipped, and duplicates collapse into
	 * one slot that keeps the later time. Example: (A,5), (B,9), (A,7) gives A=7 and B=9, which
	 * sort to [B, A].
	 */
	final void parseAccountData(ArrayList<CytanixMap> accountList) {
		if (accountList == null || accountList.size() < 1)
			return;
		mAccountList.clear();
		mCodeList.clear();
		mLastTimeList.clear();
		for (int i = 0; i < accountList.size(); i++) {
			// 3: account, 48: entity code, 656: last login time
			String tempAccount = accountList.get(i).getString(3);
			if (DataUtil.isEmpty(tempAccount))
				continue;
			Long tempCode = accountList.get(i).getLong(48);
			Long lastLoginTime = accountList.get(i).getLong(656);
			if (!mAccountList.isEmpty()) {
				if (mAccountList.size() > 0) {
					Boolean isAdd = true;
					for (int j = 0; j < mAccountList.size(); j++) {
						if (tempAccount.equals(mAccountList.get(j))) {
							isAdd = false;
							// Strictly greater, so when times are equal the first entry seen is
							// kept.
							if (lastLoginTime > mLastTimeList.get(j)) {
								mAccountList.set(j, tempAccount);
								mCodeList.set(j, "" + tempCode);
								mLastTimeList.set(j, lastLoginTime);
							}
							break;
						}
					}
					if (isAdd && tempAccount != null) {
						mAccountList.add(tempAccount);
						mCodeList.add("" + tempCode);
						mLastTimeList.add(lastLoginTime);
					}
				}
			} else {
				if (tempAccount != null) {
					mAccountList.add(tempAccount);
					mCodeList.add("" + tempCode);
					mLastTimeList.add(lastLoginTime);
				}

			}
		}
		// sort by last login time, newest first
		for (int i = 0; i < mLastTimeList.size(); i++) {
			for (int j = 0; j < mLastTimeList.size() - i - 1; j++) {
				if (mLastTimeList.get(j) < mLastTimeList.get(j + 1)) {
					String swapAccount = mAccountList.get(j);
					String swapCode = mCodeList.get(j);
					long swapTime = mLastTimeList.get(j);
					mAccountList.set(j, mAccountList.get(j + 1));
					mCodeList.set(j, mCodeList.get(j + 1));
					mLastTimeList.set(j, mLastTimeList.get(j + 1));
					mAccountList.set(j + 1, swapAccount);
					mCodeList.set(j + 1, swapCode);
					mLastTimeList.set(j + 1, swapTime);
				}
			}
		}
	}

	/**
	 * Shows the newest account, or empty text when there is none, then loads the head icon for
	 * index 0.
	 */
	private void setLastPhoneTvValue() {
		String lastAccount = "";
		if (mAccountList == null) {
			lastAccount = "";
		} else if (mAccountList.size() > 0){
			lastAccount = mAccountList.get(0);
			if (lastAccount == null)
				lastAccount = "";
		}
		this.mLastPhoneTv.setText(lastAccount);
		this.setHeadIcon(0);
	}

	/**
	 * Falls back to the default drawable when no code exists at that index; otherwise it parses
	 * the code to a long and lets the info loader set the icon, with the default as placeholder.
	 */
	final void setHeadIcon(int icon) {
		if (mCodeList == null || mCodeList.size() <= icon) {
			this.mHeadIv.setImageResource(R.drawable.ic_default);
		} else {
			long headId = Long.parseLong(mCodeList.get(icon));
			CytanixApp.getInfoLoader().setIcon(mHeadIv, headId, R.drawable.ic_default);
		}

	}

	/**
	 * The target class comes from FriendHelper.getGuideTargetClass, friendStatus travels as
	 * "FirstLoginFlag", and this activity finishes so back does not return to login.
	 */
	final void startMainActivity(long friendStatus) {
		Intent intent = new Intent(this, FriendHelper.getGuideTargetClass());
		intent.putExtra("FirstLoginFlag", friendStatus);
		startActivity(intent);

		this.finish();
	}

	/**
	 * Fields are read before the mIsLogin check, so repeated taps refresh the stored values
	 * without resubmitting. The area comes from the label in phone mode, is "+86" in email mode
	 * and "" in account and last-account modes, and stays as it was in visitor mode. Example:
	 * phone mode with "+852" and "91234567" sends "+85291234567".
	 */
	final void doLogin() {

		this.mStrPasswd = mPasswdEt.getText().toString().trim();

		switch (mLoginType) {
		case LOGINSTATE_NERVER_PHONE:
			mStrPhone = mAccountEt.getText().toString().trim();
			mStrArea = mAreaTv.getText().toString().trim();
			break;
		case LOGINSTATE_NERVER_EMAIL:
			mStrPhone = mAccountEt.getText().toString().trim();
			mStrArea = "+86";
			break;
		case LOGINSTATE_NERVER_ACCOUNT:
			mStrPhone = mAccountEt.getText().toString().trim();
			mStrArea = "";
			break;
		case LOGINSTATE_ACCOUNT_LOGIN:
			mStrPhone = mLastPhoneTv.getText().toString().trim();
			mStrArea = "";
			break;
		case LOGINSTATE_VISITOR_LOGIN:
			mStrPhone = mAccountEt.getText().toString().trim();
			break;
		default:
			break;
		}
		
		if (mIsLogin) {
			return;
		}
		mClearAccountIv.setVisibility(View.INVISIBLE);
		mClearPwdIv.setVisibility(View.INVISIBLE);
		// Account is checked before password; any failure shows its own message and leaves
		// mIsLogin false so the user can retry.
		if (checkAccountFormat()) {
			if (checkPasswdFormat()) {
				mIsLogin = true;
				this.loginState(1);
				startLogin(mStrArea + mStrPhone, mStrPasswd);
			}
		}
	}

	/**
	 * The value is already trimmed, so only inner spaces remain to reject. Empty gives a dialog
	 * and clears the field; more than 16 characters or an inner space, e.g. "ab c", gives a toast.
	 */
	private boolean checkPasswdFormat() {
		if (DataUtil.isEmpty(mStrPasswd)) {
			MessageDialog md = new MessageDialog(this, 0);
			md.setMessage("密码不能为空!");
			mPasswdEt.setText("");
			return false;
		}
		if (mStrPasswd.length() >= 0 && mStrPasswd.length() <= 16) {
			if (mStrPasswd.indexOf(" ") != -1) {
				toast("密码错误！");
				return false;
			}
		} else {
			toast("密码错误！");
			return false;
		}
		return true;
	}

	/**
	 * Last-account mode skips the checks because the account comes from the history label, not the
	 * edit text. Account and visitor modes accept any non-empty text without inner spaces.
	 */
	private boolean checkAccountFormat() {
		if (mLoginType == LOGINSTATE_ACCOUNT_LOGIN) {
			return true;
		}
		if (mAccountEt.getText().toString().trim().length() < 1) {
			MessageDialog md = new MessageDialog(this, 0);
			md.setMessage("账号不能为空!");
			return false;
		}
		if (mAccountEt.getText().toString().trim().contains(" ")) {
			MessageDialog md = new MessageDialog(this, 0);
			md.setMessage("帐号不存在!");
			md.setPositiveListener(new PopupDismissListener(this, md));
			return false;
		}
		String tempStr = mAccountEt.getText().toString().trim().replaceAll(" ", "");
		if (mLoginType == LOGINSTATE_NERVER_PHONE) {
			// Phone numbers must be 11 or 12 characters under +86 and at most 12 under other area
			// codes; '*' is stripped before the digit check, so masked numbers such as
			// "138****0000" pass.
			if (tempStr.length() > 12 || ("+86".equals(mAreaTv.getText().toString()) && tempStr.length() < 11)) {
				toast(this.getResources().getString(R.string.register_phone_error));
				return false;
			} else {
				String strukl = tempStr.replace("*", "");
				String patt = "[0-9]+";
				if (!strukl.matches(patt)) {
					toast(this.getResources().getString(R.string.register_phone_error));
					return false;
				}
			}
		} else if (mLoginType == LOGINSTATE_NERVER_EMAIL) {
			String str = "^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
			Pattern pattern = Pattern.compile(str);
			Matcher matcher = pattern.matcher(tempStr);
			if (!matcher.matches()) {
				toast(this.getResources().getString(R.string.register_email_error));
				return false;
			}
		}
		return true;
	}

	/**
	 * Phone and account modes toggle directly and visitor mode returns to phone. Email mode opens
	 * a two-item dialog with LoginSwitchItemListener, and every other mode opens the same items
	 * with LoginTypeItemListener.
	 */
	private void otherLogin() {
		if (mLoginType == LOGINSTATE_NERVER_PHONE) {
			mLoginType = LOGINSTATE_NERVER_ACCOUNT;
			this.setLayout(mLoginType);
			this.setOtherValue(mLoginType);
			mAccountEt.requestFocus();
		} else if (mLoginType == LOGINSTATE_NERVER_ACCOUNT) {
			mLoginType = LOGINSTATE_NERVER_PHONE;
			this.setLayout(mLoginType);
			this.setOtherValue(mLoginType);
			mAccountEt.requestFocus();
		} else if (mLoginType == LOGINSTATE_NERVER_EMAIL) {
			String[] items = new String[] {"手机号登录", mApplication.getEntityIssuer().accountName + "登录"};
			otherLoginDialog(items);
		} else if (mLoginType == LOGINSTATE_VISITOR_LOGIN) {
			mLoginType = LOGINSTATE_NERVER_PHONE;
			this.setLayout(mLoginType);
			this.setOtherValue(mLoginType);
		} else {
			String[] items = new String[] {"手机号登录", mApplication.getEntityIssuer().accountName + "登录"};
			MessageDialog md = new MessageDialog(this, 2, items);
			md.setItemClickListener(new LoginTypeItemListener(this, md));
		}
	}

	private void otherLoginDialog(String[] items) {
		MessageDialog md = new MessageDialog(this, 2, items);
		md.setItemClickListener(new LoginSwitchItemListener(this, md));
	}

	/**
	 * Works only in phone mode; the two arrays are index-aligned, so area name i pairs with code
	 * i.
	 */
	private void selectCountry() {
		if (mLoginType == LOGINSTATE_NERVER_PHONE) {
			String[] areaStr = new String[] { "中国", "中国.香港", "中国.台湾" };
			String[] codeStr = new String[] { "+86", "+852", "+886" };

			SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(this, areaStr, codeStr);
			selectAreaCodeDialog.setItemClickListener(new AreaItemListener(this, selectAreaCodeDialog));
		}
	}

	/**
	 * Passes the current mode and the origin to registration and finishes this activity.
	 */
	private void go2Register() {
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("LoginType", mLoginType);
		intent.putExtra("goFrom", "LoginActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.startActivity(intent);
		this.finish();
	}

	private void canceLogin() {

	}

	/**
	 * In the three manual modes it requests the server's account list, answered in
	 * AccountListCallback; in last-account mode it opens the history dialog, and in visitor mode
	 * it does nothing.
	 */
	private void changeHead() {
		if (mLoginType == LOGINSTATE_NERVER_PHONE) {
			getAccountList();
		} else if (mLoginType == LOGINSTATE_NERVER_ACCOUNT) {
			getAccountList();
		} else if (mLoginType == LOGINSTATE_NERVER_EMAIL) {
			getAccountList();
		} else if (mLoginType == LOGINSTATE_ACCOUNT_LOGIN) {
			this.showLoginListDialog();
		}
	}

	private void getAccountList() {
		CytanixMap param = new CytanixMap();
		param.put(0, "");
		this.submit(4, InsGeneral.LOGIN_ACCOUNTLIST, param, new AccountListCallback(this));
	}

	/**
	 * The first call only builds the dialog from the current lists and attaches listeners; later
	 * calls show that same instance.
	 */
	private void showLoginListDialog() {
		if (loginHistoryDialog == null) {
			loginHistoryDialog = new LoginHistoryDialog(this, mAccountList, mCodeList);
			loginHistoryDialog.setOnItemClickListener(new LoginHistoryItemClickListener(this));
			loginHistoryDialog.setOnWholeClickListener(new LoginHistoryClickListener(this));
		} else {
			loginHistoryDialog.show();
		}
	}

	/**
	 * A null MAC becomes "", so the MAC entry is always present. The IP entry is added only when
	 * mIpEt exists and holds non-blank text.
	 */
	private void startLogin(String phone, String passwd) {
		String mac = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
		if (mac == null) {
			mac = "";
		}
		String dvcModel = DeviceUtil.getDeviceModel();
		CytanixMap param = new CytanixMap();
		if(mIpEt != null){
			String strIp = mIpEt.getText().toString().trim();
			if(DataUtil.isNotEmpty(strIp)){
				param.put(-31225, strIp);
			}
		}
		param.put(5, phone);
		param.put(125, passwd);
		param.put(7, mac);
		param.put(12, dvcModel);
		this.submit(4, InsGeneral.LOGIN, param, new LoginResultCallback(this,phone,passwd));
	}

	/**
	 * Drops the dialog reference, resets the login guard and unregisters the receiver before the
	 * superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		if (loginHistoryDialog != null) {
			loginHistoryDialog = null;
		}
		mIsLogin = false;
		unregisterReceiver(mVisitorShowRecv);
		super.onDestroy();
	}

	/**
	 * Built once at field initialization with this activity, so registerReceiver and
	 * unregisterReceiver get the same instance.
	 */
	private BroadcastReceiver mVisitorShowRecv = new VisitorShowReceiver(LoginActivity.this);

	private View.OnKeyListener softEnterKey = new LoginKeyListener(this);

	private void clearData() {
		this.findViewById(R.id.login_getPwd_tv).setOnLongClickListener(new ClearDataLongClickListener(this));
	}

	private void forgetPasswd() {
		Intent intent = new Intent(this, LoginForgetPwdActivity.class);
		this.startActivity(intent);
	}

	LoginHistoryDialog loginHistoryDialog;

	/**
	 * Skipped while a login is in flight, but it does not set mIsLogin itself. It sends only the
	 * MAC through the engine loader with progress text, and the result goes to
	 * LoginEngineCallback.
	 */
	private void visitorEnter() {
		if (mIsLogin)
			return;
		String mac = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
		if (mac == null) {
			mac = "";
		}
		CytanixMap param = new CytanixMap();
		param.put(7, mac);
		CytanixApp.getEngineLoader().submit(3, "游客登录中..", InsGeneral.VISITOR_LOGIN, param,
				new LoginEngineCallback(this));
	}

    /**
     * Back finishes the activity and posts ExitDelayRunnable 1000 ms later on a new Handler; it
     * returns false, reporting the event as not consumed.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			Handler handler = new Handler();
			handler.postDelayed(new ExitDelayRunnable(LoginActivity.this), 1 * 1000);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
    
}
