/*
 * Handles the reply to the query logged as queryUUIDRegistered. callbackProcess stores the
 * isShowVisitor setting. When the callback finishes, it logs the elapsed time, broadcasts the
 * visitor-show action and finishes the start activity.
 */
package com.cytanix.app.login;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 是否有绑定账号
 *
 */
class UuidRegisteredCallback extends EngineCallback{

	final AppstartActivity activity;
	final long startTime;
	UuidRegisteredCallback(AppstartActivity activity, long startTime) {
		this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public void callbackFinish() {
		super.callbackFinish();
		// The logged cost is the milliseconds elapsed since the caller's startTime.
		DebugUtil.printd("AppstartActivity", "queryUUIDRegistered, cost:"+(System.currentTimeMillis()-startTime));
		//发送显示游客界面的广播
		Intent intent = new Intent("com.cytanix.app.login.action_visitor_show");
		activity.sendBroadcast(intent);
		activity.finish();
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		// Codes 1025 and 1032 turn the visitor screen off; code 0 and every other code turn it on.
		if (resultCode == 0 ) {
			/**需要全部游客的界面*/
			SettingSPUtil.putBoolean("isShowVisitor", true);
		}else if(resultCode == 1025){//该账号已被注册
			SettingSPUtil.putBoolean("isShowVisitor", false);
		}else if(resultCode == 1032){//该账号已被注册
			SettingSPUtil.putBoolean("isShowVisitor", false);
		}else{
			/**需要全部游客的界面*/
			SettingSPUtil.putBoolean("isShowVisitor", true);
		}
	}

}
