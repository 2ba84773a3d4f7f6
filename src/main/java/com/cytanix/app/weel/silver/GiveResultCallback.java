/*
 * Handles the gift request's reply. Success shows a toast, returns RESULT_OK and closes the friend
 * screen, and each listed error code gets its own toast.
 */
package com.cytanix.app.weel.silver;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 赠送结果回调
 */
class GiveResultCallback extends EngineCallback {

	final WeelSilverFriendActivity activity;
	
	GiveResultCallback(WeelSilverFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int stateCode, CytanixMap data) {
		switch (stateCode) {
		case 0:
			activity.toast("赠送成功");
			// RESULT_OK makes the detail page finish in turn, and that reloads the main list.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case 537:
			activity.toast("商户code为零");
			break;
		case 538:
			activity.toast("赠送的目标为零");
			break;
		case 570:
			activity.toast("增加送咸鱼记录出错");
			break;
		case 522:
			activity.toast("咸鱼记录不存在");
			break;
		case 523:
			activity.toast("不是好友");
			break;
		// Codes not listed above are ignored without any message.
		default:
			break;
		}
	}
}
