/*
 * Stores the picked month in the popup, then rebuilds the day list so it has the right number of
 * days for that month.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class MonthChangeListener implements OnValueSelectedListener {

	final TimePopupWindow popup;
	
	MonthChangeListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onValueSelected(String text) {
		popup.month = Integer.valueOf(text);
		popup.updateDays(popup.year,popup.month, popup.day);
	}

}
