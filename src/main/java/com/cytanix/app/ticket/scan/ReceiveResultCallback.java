/*
 * Handles the reply to a user's claim request. When the activity was opened from a ticket send, it
 * returns the raw result code and the activity's content to the caller and closes, whatever the
 * code. Otherwise success toasts and closes, while known failure codes grey out the bottom button
 * with a reason.
 */
package com.cytanix.app.ticket.scan;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 领取结果
 */
class ReceiveResultCallback extends EngineCallback {

	final UserScanResultActivity activity;

	ReceiveResultCallback(UserScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		// RESULT_OK is set even on errors, so the caller must read "status" to tell success from
		// failure.
		if (activity.fromTicketSend) {
			Intent data = new Intent();
			data.putExtra("status", resultCode);
			data.putExtra("content", activity.content);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			if (resultCode == 0) {
				activity.toast("领取成功");
				activity.finish();
			} else {
				switch (resultCode) {
				case 523:
				case 524:
					activity.disableBottomButton("已领完");
					break;
				case 527:
					activity.disableBottomButton("已领取");
					break;
				case 541:
					activity.toast("商家未设置协会或菜");
					activity.disableBottomButton("未设置协会或菜");
					break;
				case 564:
					activity.disableBottomButton("已过期");
					break;
				// Unknown codes only toast, which leaves the bottom button active for another
				// attempt.
				default:
					activity.toast("领取失败", resultCode);
					break;
				}
			}
		}
	}
}
