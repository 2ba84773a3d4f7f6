/*
 * Handler that shows a share-success toast on the activity for any message it receives.
 */
package com.cytanix.app.circle.circlerank;

import android.os.Handler;
import android.os.Message;

class ShareSuccessHandler extends Handler {

	final UrlShareActivity activity;

	ShareSuccessHandler(UrlShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.toast("分享成功");
	}

}
