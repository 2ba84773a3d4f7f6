/*
 * Handles the reply to an account switch. On result 0 it stores the chosen code as the current
 * account and starts AppstartActivity with FLAG_ACTIVITY_CLEAR_TOP. Any other result shows a
 * failure toast together with the code.
 */
package com.cytanix.app.setup.vest;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.login.AppstartActivity;

class SetupVestCallback extends EngineCallback{
	
	final SetupVestActivity activity;
	final long accountCode;

	SetupVestCallback(SetupVestActivity activity, long accountCode){
		this.activity = activity;
		this.accountCode = accountCode;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		if(resultCode == 0) {
			activity.toast("账号切换成功");
			activity.mApplication.setCurrentAccountCode(accountCode);
			Intent intent =  new Intent(activity, AppstartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			activity.toast("账号切换失败", resultCode);
		}
	}

}
