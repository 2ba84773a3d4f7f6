/*
 * Timer task that posts an empty message to its handler on each run, so the scroll step happens on
 * the handler's thread rather than the timer's.
 */
package com.cytanix.app.widgets.picker;

import android.os.Handler;

import java.util.TimerTask;

class ObjectScrollTask extends TimerTask {
	final PickerViewObject picker;
	Handler handler;

	public ObjectScrollTask(PickerViewObject picker, Handler handler) {
		this.picker = picker;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage());
	}
}
