/*
 * Validates the original password and a new password typed twice, then sends a change request
 * whose reply goes to SetupPasswordCallback. The title bar's left icon closes the screen, and the
 * right icon, shown as a confirm button, starts validation; both clicks reach onClick on the
 * activity itself. Each failed check shows one toast and stops, so the user only ever sees the
 * first problem.
 */
package com.cytanix.app.setup.security;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SetupPasswordActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar runs, because it looks up the bar views by
		// id.
		this.setContentView(R.layout.activity_setup_password_modify);
		
		initTitleBar();
	}
	
	private void initTitleBar() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_password_modify));
		
		((ImageView) findViewById(R.id.app_common_bar_right_iv)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_chat_white_confirm);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
	}
	
	/**
	 * Checks run in this order: original not empty, new not empty, no space, not all digits,
	 * length 6 to 16 inclusive, confirmation not empty, confirmation equal. For example, "abc12"
	 * passes the earlier checks and then fails on its length of 5.
	 */
	private void submitPassword(){//密码规则：一、不能为空格；二、字符长度为6-16，三密码不能为纯数字
		//1.验证原密码是否为空
		String originalPassword=((EditText)findViewById(R.id.setup_password_original_et)).getText().toString().trim();
		if(DataUtil.isEmpty(originalPassword)){//输入验证
			toast(this.getResources().getString(R.string.setup_password_original_input_tip));
			((EditText)findViewById(R.id.setup_password_original_et)).requestFocus();
			return;
		}
		
		//2.验证新密码是否为空
		String newPassword=((EditText)findViewById(R.id.setup_password_new_et)).getText().toString();
		if(DataUtil.isEmpty(newPassword)){											 //输入验证
			toast(this.getResources().getString(R.string.setup_password_new_input_tip));
			((EditText)findViewById(R.id.setup_password_new_et)).requestFocus();
			return;
		}
		else if(newPassword.contains(" ")||newPassword.matches("[^\\s]")){           //是否包含空格
			toast("密码不能包含空格或为纯数字");
			return;
		}
	    else if(newPassword.matches("[0-9]*")){                                      //是否为纯数字
	    	toast("密码不能包含空格或为纯数字");
			return;
		}
	    else if(newPassword.length()<6||newPassword.length()>16){                                      //密码长度   
	    	toast("密码长度不对");
			return;
		}
		
		//3.验证确认密码是否为空
		String againPassword = ((EditText)findViewById(R.id.setup_password_again)).getText().toString();
		if(DataUtil.isEmpty(againPassword)){										//输入验证
			toast(this.getResources().getString(R.string.setup_password_input_again_tip));
			((EditText)findViewById(R.id.setup_password_again)).requestFocus();
			return;
		}

		//4.验证密码是否一致
		if(!newPassword.equals(againPassword)){										
			toast(this.getResources().getString(R.string.setup_password_input_different));
			return;
		}
		
		// 127：新密码，126：原密码，7：设备标识
		CytanixMap map = new CytanixMap();
		map.put(127, newPassword);
		map.put(126, originalPassword);
		DebugUtil.print("CODE", mApplication.getAccountCode()+"");
		DebugUtil.print("UUID", NetUtil.getMacAddrStrFromWifiInfo(mApplication)+"");
		// Key 7 carries the Wi-Fi MAC address string from NetUtil. The two debug prints just above
		// log the account code and this same value.
		map.put(7,NetUtil.getMacAddrStrFromWifiInfo(mApplication));
		submit(2, InsGeneral.GENERAL_PASSWORD_CHANGE, map, new SetupPasswordCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			submitPassword();
			break;
		default:
			break;
		}
	}
	
}
