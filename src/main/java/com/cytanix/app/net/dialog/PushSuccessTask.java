/*
 * Timer task that closes PushSuccessDialog. It always dismisses the dialog. For result codes 101
 * and 100 only, it also returns pushInfo under "key_fishnet_push" as the activity result with that
 * code and finishes the activity. Any other code leaves the activity open.
 */
package com.cytanix.app.net.dialog;

import android.content.Intent;

import com.cytanix.app.net.boat.FishNetPushInfo;

import java.util.TimerTask;

class PushSuccessTask extends TimerTask {

	final PushSuccessDialog dialog;
	final int resultCode;
	final FishNetPushInfo pushInfo;

	PushSuccessTask(PushSuccessDialog dialog, int resultCode, FishNetPushInfo pushInfo) {
		this.dialog = dialog;
		this.resultCode = resultCode;
		this.pushInfo = pushInfo;
	}

	@Override
	public void run() {
		dialog.dismiss();
		if (resultCode == 101) {
			Intent intent = new Intent();
			intent.putExtra("key_fishnet_push", pushInfo);
			dialog.activity.setResult(resultCode, intent);
			dialog.activity.finish();
		} else if (resultCode == 100) {
			Intent intent = new Intent();
			intent.putExtra("key_fishnet_push", pushInfo);
			dialog.activity.setResult(resultCode, intent);
			dialog.activity.finish();
		}
	}
}
