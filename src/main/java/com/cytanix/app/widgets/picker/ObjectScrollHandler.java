/*
 * On each message, moves a picker's offset 2 toward zero, e.g. 7, 5, 3, 1; below 2 it snaps to 0,
 * cancels and clears the scroll task and reports the selection, redrawing every time.
 */
package com.cytanix.app.widgets.picker;

import android.os.Handler;
import android.os.Message;

class ObjectScrollHandler extends Handler {
	final PickerViewObject picker;

	ObjectScrollHandler(PickerViewObject picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		if (Math.abs(picker.offset) < 2) {
			picker.offset = 0;
			// The null check makes the selection report happen once per settle, not on every later
			// tick.
			if (null != picker.scrollTask) {
				picker.scrollTask.cancel();
				picker.scrollTask = null;
				picker.notifySelected();
			}
		} else {
			picker.offset -= picker.offset / Math.abs(picker.offset) * 2;
		}
		picker.invalidate();
	}
}
