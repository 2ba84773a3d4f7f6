/*
 * Thread that sends one empty message to the activity's handler, and sends nothing when the
 * handler is null.
 */
package com.cytanix.app.circle.circlerank;

import android.os.Handler;
import android.os.Message;

class ShareThread extends Thread {

	final ShareImageTask task;

	ShareThread(ShareImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Message msg = new Message();
		Handler handler = task.activity.handler;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

}
