/*
 * Drives the last registration step, where the user enters a nickname and password and may bind a
 * visitor id by choosing a QR image from the photo album. Input is validated locally and then sent
 * as a REGISTER request, with the area code, phone number and check code taken from the launching
 * intent. Picking an image (request 115) stores its path and starts QrCodeTask; handleScanResult
 * then splits the QR text and queries the visitor id. The register callback and QR task are
 * expected to call back into dispatchRegister, enterApp, goLogin or showQrInvalid.
 */
package com.cytanix.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 输入账户名、密码
 */
public class RegisterSetPwdActivity extends LoginBaseActivity{

	/**
	 * The launching intent, kept so doRegister and submitPhoneLogin can read phoneNum, areaCode
	 * and checkCode.
	 */
	private Intent intent;
	
	TextView visitorIdTv;
	EditText nickNameEt;
	private EditText setPwdEt;
	private EditText checkPwdEt;
	private TextView telTv;
	
	String photoPath;
	/**
	 * The bound visitor id. resetVisitor sets it to "", and doRegister turns null into "" before
	 * sending.
	 */
	String visitorId;
	
	int step;
	
	private void initViews() {
		visitorIdTv = (TextView) findViewById(R.id.setpwd_visitorID_tv);
		telTv = (TextView) findViewById(R.id.setpwd_tel_tv);
		nickNameEt = (EditText) findViewById(R.id.setpwd_nickName_et);
		// The watcher gets both the activity and the field it watches.
		nickNameEt.addTextChangedListener(new NicknameLengthWatcher(this, nickNameEt));
		setPwdEt = (EditText) findViewById(R.id.setpwd_setPwd_et);
		checkPwdEt = (EditText) findViewById(R.id.setpwd_checkPwd_et);
		
		findViewById(R.id.setpwd_back_iv).setOnClickListener(this);
		findViewById(R.id.setpwd_ok_iv).setOnClickListener(this);
		findViewById(R.id.setpwd_visitorID_iv).setOnClickListener(this);
		findViewById(R.id.setpwd_delete_iv).setOnClickListener(this);
		visitorIdTv.setOnClickListener(this);
		telTv.setOnClickListener(this);
		
		String cName = mApplication.getEntityIssuer().B;
		String cTel = mApplication.getEntityIssuer().H;
		// The hotline text is built from two values of getEntityIssuer(), cName and cTel, with the
		// second underlined through Html.fromHtml.
		telTv.setText(Html.fromHtml(cName + "客服热线：<u>" + cTel + "</u>"));
		showUnbound();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_setpwd);
		// ADJUST_PAN keeps the layout size when the keyboard opens, and STATE_ALWAYS_HIDDEN stops
		// it opening on entry.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// The intent must be saved before initViews, since later requests read their extras from
		// it.
		intent = getIntent();
		step = 8;
		initViews();
	}
	
	void enterApp(long firstFlag) {
		// The close action is broadcast first, then the guide target is opened, and this screen
		// finishes last.
		sendCloseBroadcast();
		Intent intent = new Intent(this, FriendHelper.getGuideTargetClass());
		intent.putExtra("comeFrom", "RegisterSetPwdActivity");
		intent.putExtra("FirstLoginFlag", firstFlag);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 115 is the request code that openBindDialog passes to openPhotoAlbumOnce, so only that
		// album result is handled here.
		if (requestCode == 115) {
			if (resultCode == RESULT_OK) {
				@SuppressWarnings("unchecked")
				ArrayList<AlbumLabels> arrayList = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
				if (arrayList != null && arrayList.size() > 0) {
					// Only the first chosen image is used. The path is stored on the field before
					// QrCodeTask starts so the task can read it.
					photoPath = arrayList.get(0).path;
					if (photoPath != null) {
						QrCodeTask task = new QrCodeTask(this);
						task.execute();
					}
				}
			}
		}
	}
	
	//==================================================
	//	zxing识别图片二维码
	//==================================================
	void handleScanResult(DecodeResult result) {
		String cName, cTel;
		
		// The QR text is split at the first "_": for "abc_123", cName is "abc" and cTel is "123".
		// Text with no "_" is rejected as invalid.
		String bindQr = result.getText().trim();
		if (DataUtil.isNotEmpty(bindQr) && bindQr.indexOf("_") != -1) {
			cName = bindQr.substring(0, bindQr.indexOf("_"));
			cTel = bindQr.substring(bindQr.indexOf("_") + 1, bindQr.length());
			
			if (cName == null) {
				showQrInvalid();
			} else {
				CytanixMap cytanixMap = new CytanixMap();
				// Key 7 carries cName into the QUERY_UUID request, and VisitorCheckCallback keeps
				// both parts.
				cytanixMap.put(7, cName);
				
				submit(0, InsGeneral.QUERY_UUID, cytanixMap, new VisitorCheckCallback(this, cTel, cName));
			}
		} else {
			showQrInvalid();
		}
	}
	
	private boolean isDigits(String psw) {
		// The whole string must be digits: "123456" matches and "abc123" does not.
		return psw.matches("[0-9]+");
	}
	
	//重置会员
	private void resetVisitor() {
		// The bind icon returns and the delete icon hides, so the label again shows the unbound
		// text that openBindDialog checks for.
		findViewById(R.id.setpwd_visitorID_iv).setVisibility(View.VISIBLE);
		findViewById(R.id.setpwd_delete_iv).setVisibility(View.GONE);
		visitorIdTv.setText("未关联");
		visitorId = "";
	}
	
	private void showUnbound() {
		visitorIdTv.setText("未关联");
	}
	
	private void checkAndRegister() {
		hideSoftInput();
		
		// The fields are trimmed, so leading and trailing spaces never count toward length.
		String nickname = nickNameEt.getText().toString().trim();
		String setPwd = setPwdEt.getText().toString().trim();
		String checkPwd = checkPwdEt.getText().toString().trim();
		
		if (DataUtil.isEmpty(nickname)) {
			toast("请输入昵称！");
		} else if (nickname.contains("示例")) {
			toast("昵称中包含敏感词，请修改！");
		} else if (nickname.toLowerCase().contains("exampleco")) {
			toast("昵称中包含敏感词，请修改！");
		} else if (DataUtil.isEmpty(setPwd)) {
			toast("请输入密码！");
		} else if (setPwd.length() < 6 || setPwd.length() > 16) {
			toast("密码长度6~16之间，请重新输入");
		} else if (setPwd.indexOf(" ") != -1) {
			toast("密码中包含空格，请重新输入");
		} else if (isDigits(setPwd)) {
			toast("密码不能为纯数字，请重新输入");
		} else if (!setPwd.equals(checkPwd)) {
			toast("两次密码不一致，请重输");
		} else {
			doRegister();
		}
	}
	
	private void openBindDialog() {
		String visitor = visitorIdTv.getText().toString().trim();
		if (DataUtil.isNotEmpty(visitor)) {
			// The album opens only while the label shows the unbound text, so a bound visitor must
			// be cleared with the delete icon first.
			if (visitor.equals("未关联")) {
				MediaNavigator.openPhotoAlbumOnce(this, 115, true);
			}
		}
	}
	
	private void doRegister() {
		String nickname = nickNameEt.getText().toString().trim();
		String setPwd = setPwdEt.getText().toString().trim();
		
		CytanixMap cytanixMap = new CytanixMap();
		if (visitorId == null) visitorId = "";
		
		String tel = intent.getStringExtra("phoneNum");
		// A phone number ending in "*" selects the first key-815 constant; any other number, or a
		// missing one, selects the second.
		if (tel != null && tel.endsWith("*")) {
			cytanixMap.put(815, 141321603972179L);
		} else {
			cytanixMap.put(815, 141321603908275L);
		}
		// The account is the area code followed directly by the phone number, with no separator.
		cytanixMap.put(4, intent.getStringExtra("areaCode")+tel);
		cytanixMap.put(256, nickname);
		cytanixMap.put(125, setPwd);
		cytanixMap.put(679, intent.getStringExtra("checkCode"));
		// The visitor id bound by QR code, or "" when none is bound.
		cytanixMap.put(7, visitorId);

		submit(3, InsGeneral.REGISTER, cytanixMap, new RegisterCallback(this));
	}
	
	final void showQrInvalid() {
		// The label returns to unbound, but visitorId is left as it was.
		visitorIdTv.setText("未关联");
		toast("二维码无效！");
	}
	
	final void dispatchRegister() {
		//转成帐号的判断
		if (mApplication.isVistor()) {
			//会员转成帐号
			reportVisitorNet();
		} else {
			//登录
			submitPhoneLogin();
		}
	}
	
	//==================================================
	//	会员转成用户 & 登录
	//==================================================
	private void reportVisitorNet() {
		if (mApplication.isVistor()) {
			CytanixMap cytanixMap = new CytanixMap();
			if (NetUtil.isNetConnected()) {
				// Key 660 carries 0 when the network is connected and 1 when it is not.
				cytanixMap.put(660, 0L);
			} else {
				cytanixMap.put(660, 1L);
			}
			// Logging out the visitor session comes before the new account is used, and
			// ResetAccountCallback handles what follows.
			submit(4, InsGeneral.LOGOUT, cytanixMap, new ResetAccountCallback(this));
		}
	}
	
	final void submitPhoneLogin() {
		String areaCode = intent.getStringExtra("areaCode");
		String phoneNum = intent.getStringExtra("phoneNum");
		// The account is built the same way as in doRegister, so login uses the number that was
		// just registered.
		String account = areaCode + phoneNum;

		String password = setPwdEt.getText().toString().trim();
		
		String mac = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
		if (mac == null) {
			// The MAC address is sent as "" when it cannot be read, so key 7 always has a value.
			mac = "";
		}
		String ps = DeviceUtil.getDeviceModel();
		
		//登录
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(5, account);
		cytanixMap.put(125, password);
		cytanixMap.put(7, mac);
		cytanixMap.put(12, ps);
		
		// This uses the engine loader directly so the "正在登录.." progress text is shown during
		// login.
		CytanixApp.getEngineLoader().submit(3, "正在登录..", InsGeneral.LOGIN, cytanixMap, new LoginCallback(this));
	}
	
	final void goLogin() {
		sendCloseBroadcast();
		// Broadcasting close before opening LoginActivity lets other registration screens finish
		// too.
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
	
	private void sendCloseBroadcast() {
		sendBroadcast(new Intent("com.cytanix.app.login.action_register_close"));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setpwd_back_iv:
				finish();
				break;
			case R.id.setpwd_ok_iv:
				checkAndRegister();
				break;
			// Both the visitor label and its icon open the same bind flow.
			case R.id.setpwd_visitorID_tv:
				openBindDialog();
				break;
			case R.id.setpwd_visitorID_iv:
				openBindDialog();
				break;
			case R.id.setpwd_delete_iv:
				resetVisitor();
				break;
			case R.id.setpwd_tel_tv:
				telBaiyuKefu();
				break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and consumes the key, so the default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回上一界面
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
