/*
 * Handles the exit reply: code 0 ends the nearby screen with RESULT_OK, and any other code shows
 * an exit-failed toast carrying that code.
 */
package com.cytanix.app.cupboard;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CupboardExitCallback extends EngineCallback {

 	final CupboardNearbyActivity activity;
	
	CupboardExitCallback(CupboardNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap resp) {
		switch (code) {
		case 0:
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		default:
			activity.toast("退出失败", code);
			break;
		}
	}
}
