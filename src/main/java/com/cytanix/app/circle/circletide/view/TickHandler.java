/*
 * Processes messages on the given looper's thread: a message whose what is 250 triggers the view's
 * run method, and any other code is dropped.
 */
package com.cytanix.app.circle.circletide.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the next fade step of the text view for each tick message (what 250) it queues.
 */
class TickHandler extends Handler {

	final ToolAddTextView view;

	TickHandler(ToolAddTextView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 250) {
			view.run();
		}
	}
}
