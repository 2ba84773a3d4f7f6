/*
 * Confirms or ends a web-session login from the phone. onCreate reads a "status" flag and a
 * scanned "code" from the launching Intent. The confirm button then either submits the code with
 * the scan instruction or submits the other-logout instruction. When status is true, the button is
 * restyled as a red logout action and the cancel link is hidden. When status is false and code is
 * 0, the screen shows a toast and finishes. Each request's outcome is handled by the callback
 * object passed to submit.
 */
package com.cytanix.app.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 网页版登录
 */
public class LoginForWebActivity extends CytanixActivity {

	private long code = 0;
	
	Button sureBtn;
	boolean status = false;		//true：退出登录
	
	/**
	 * 确认登录
	 */
	private void submitCode() {
		CytanixMap data = new CytanixMap();
		// Key 48 carries the scanned code; onCreate has already rejected the default value 0 in
		// this branch.
		data.put(48, code);
		submit(2, InsGeneral.Operator_Ins_Scan, data, new LoginForWebCallback(this));
	}
	
	private void confirmLogout() {
		submit(2, InsGeneral.Operator_Ins_OtherLogout, null, new LogoutForWebCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
		case R.id.cancel_tv:
			finish();
			break;
		case R.id.sure_btn:
			if(status){
				confirmLogout();
			}else{
				submitCode();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_for_web);
		// true means the button logs the web session out instead of confirming a scan.
		status = getIntent().getBooleanExtra("status", false);
		code = getIntent().getLongExtra("code", 0);
		
		sureBtn = (Button) findViewById(R.id.sure_btn);
		sureBtn.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.cancel_tv).setOnClickListener(this);
		
		if(status){
			sureBtn.setTextColor(getResources().getColor(R.color.common_text_red_color));
			sureBtn.setBackgroundResource(R.drawable.btn_round_while);
			sureBtn.setText("退出登录");
			findViewById(R.id.cancel_tv).setVisibility(View.GONE);
		}else if(code == 0){
			toast("数据错误请重新扫描");
			finish();
		}
	}
}
