/*
 * Converts the day chosen in a TimePopupWindow picker to an integer and stores it in the popup's
 * day field.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class DayChangeListener implements OnValueSelectedListener {

	final TimePopupWindow popup;
	
	DayChangeListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onValueSelected(String text) {
		popup.day = Integer.valueOf(text);
	}

}
