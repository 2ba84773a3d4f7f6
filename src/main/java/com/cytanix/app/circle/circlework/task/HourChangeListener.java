/*
 * Converts the hour chosen in a TimePopupWindow picker to an integer and stores it in the popup's
 * hour field.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class HourChangeListener implements OnValueSelectedListener {

	final TimePopupWindow popup;
	
	HourChangeListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onValueSelected(String text) {
		popup.hour = Integer.valueOf(text);
	}

}
