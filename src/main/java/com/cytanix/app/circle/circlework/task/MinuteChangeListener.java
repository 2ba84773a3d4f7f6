/*
 * Converts the minute chosen in a TimePopupWindow picker to an integer and stores it in the
 * popup's minute field.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class MinuteChangeListener implements OnValueSelectedListener {

	final TimePopupWindow popup;
	
	MinuteChangeListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onValueSelected(String text) {
		popup.minute = Integer.valueOf(text);
	}

}
