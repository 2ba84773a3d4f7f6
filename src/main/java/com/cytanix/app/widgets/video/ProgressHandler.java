/*
 * Advances the recording progress view in 50 ms ticks. Message 1 adds 50 to pendingTime and
 * totalTime, redraws the view and queues the next tick. Message 2 stops the ticks and calls the
 * view's time-full listener.
 */
package com.cytanix.app.widgets.video;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final ProgressView view;

	ProgressHandler(ProgressView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.pendingTime = view.pendingTime + 50;
			view.totalTime = view.totalTime + 50;
			view.invalidate();
			// The full flag makes message 2 go out once. If maxDuration were 10000, the 200th tick
			// would set the flag and no further tick would be queued.
			if (!view.full && view.totalTime >= ProgressView.maxDuration) {
				view.full = true;
				view.handler.sendEmptyMessage(2);
			} else {
				view.handler.sendEmptyMessageDelayed(1, 50);
			}
			break;
		case 2:
			// Any queued tick is removed so the counter stays at the limit.
			view.handler.removeMessages(1);
			if (view.listener != null) {
				view.listener.onTimeFull();
			}
			break;
		}
	}
}
