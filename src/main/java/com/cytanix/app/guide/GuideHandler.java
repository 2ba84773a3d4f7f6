/*
 * Message handler for the guide pages that ends the guide by calling the activity's goToMain when
 * a GUIDE_KEY message arrives.
 */
package com.cytanix.app.guide;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles GUIDE_KEY (sent by the last page's button, or 2.5 s after stopping on the last page):
 * goes on to the main screen.
 */
class GuideHandler extends Handler {
	final GuidePageActivity activity;

	GuideHandler(GuidePageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if (msg.what == GuidePageActivity.GUIDE_KEY) {
			activity.goToMain();
		}
	}
}
