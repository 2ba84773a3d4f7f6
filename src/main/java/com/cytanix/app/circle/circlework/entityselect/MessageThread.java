/*
 * Posts one empty message to the share activity's handler from a separate thread.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.os.Message;

class MessageThread extends Thread {
	final ShareImageRunnable task;

	MessageThread(ShareImageRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		Message message = new Message();
		task.activity.handler.sendMessage(message);
	}
}
