/*
 * Handles the reply to submitting sun time. Success toasts, logs the key 674 and 1286 values when
 * a map came back, and finishes the activity with result 100 carrying the net code and minutes.
 * Code 542 and any other code only toast and leave the screen open.
 */
package com.cytanix.app.net;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 提交给定的晒网时间回调 */
class SubmitSunCallback extends EngineCallback {
	final FishNetSunActivity activity;
	final int minutes;
	
	SubmitSunCallback(FishNetSunActivity activity, int minutes) {
		this.activity = activity;
		this.minutes = minutes;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		if (resultCode == 0) {
			activity.toast("晒网成功");
			if (param != null) {
				int sunNet = (int) param.getLong(674);
				int wind = (int) param.getLong(1286);
				DebugUtil.print("FishNetSunActivity", "submitSunNet：" + sunNet + ",wind：" + wind);
			}
			Intent intent=new Intent();  
			intent.putExtra("key_code",activity.netCode);  
			// The minutes are the value that was submitted, not anything read from the reply.
			intent.putExtra("key_time", minutes);
			// Result code 100 returns the net code and minutes to the caller, with or without a
			// reply map.
			activity.setResult(100,intent);  
			activity.finish(); 
		} else if (resultCode == 542) {
			activity.toast("您的风帕数不够");
		} else {
			activity.toast("晒网失败");
		}
	}

}
