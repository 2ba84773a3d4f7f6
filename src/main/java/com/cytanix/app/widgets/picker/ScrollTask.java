/*
 * Timer task that posts an empty message to its handler on each run, moving the scroll step onto
 * the handler's thread.
 */
package com.cytanix.app.widgets.picker;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTask extends TimerTask {
	final PickerView pickerView;
	Handler handler;

	public ScrollTask(PickerView pickerView, Handler handler) {
		this.pickerView = pickerView;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage());
	}
}
