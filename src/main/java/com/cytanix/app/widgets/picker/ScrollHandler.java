/*
 * On each message, shifts a PickerView's offset 2 toward zero, e.g. 7, 5, 3, 1; below 2 it snaps
 * to 0 and stops the scroll task, redrawing every time.
 */
package com.cytanix.app.widgets.picker;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final PickerView pickerView;

	ScrollHandler(PickerView pickerView) {
		this.pickerView = pickerView;
	}

	@Override
	public void handleMessage(Message msg) {

		if (Math.abs(pickerView.offset) < 2) {
			pickerView.offset = 0;
			if (null != pickerView.scrollTask) {
				pickerView.scrollTask.cancel();
				pickerView.scrollTask = null;
				// With an empty item list there is nothing to select, so no report is sent.
				if(pickerView.items.size() != 0){
					pickerView.notifySelected();
				}
			}
		} else {
			pickerView.offset -= pickerView.offset / Math.abs(pickerView.offset) * 2;
		}

		pickerView.invalidate();
	}
}
