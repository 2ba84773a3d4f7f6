/*
 * Shows a share-succeeded toast for every message it receives, whatever the message holds.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.os.Handler;
import android.os.Message;

class ShareHandler extends Handler {

	final WorkUrlShareActivity activity;

	ShareHandler(WorkUrlShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.toast("分享成功");
	}
}
