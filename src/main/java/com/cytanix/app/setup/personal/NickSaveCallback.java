/*
 * On result code 0 it toasts success, writes the new nick into the info loader's cached string for
 * the current account, and returns the nick as the "nick" extra with RESULT_OK before finishing.
 * Otherwise it toasts the failure with its code and stays open.
 */
package com.cytanix.app.setup.personal;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class NickSaveCallback extends EngineCallback {
	
	final SetupNickActivity activity;
	final String nick;

	NickSaveCallback(SetupNickActivity activity, String nick) {
		this.activity = activity;
		this.nick = nick;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0) {
			this.activity.toast("昵称设置成功");
			
			CytanixApp.getInfoLoader().getCytanixString(this.activity.mApplication.getAccountCode()).setContent(this.nick);
			
			// 通知昵称更改事件
			Intent intent = new Intent();
			intent.putExtra("nick", this.nick);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else {
			this.activity.toast("昵称设置失败", resultCode);
		}
	}

}
