/*
 * Stores the picked year in the popup and rebuilds the day list, so February gets 29 days in leap
 * years.
 */
package com.cytanix.app.circle.circlework.task;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class YearChangeListener implements OnValueSelectedListener {

	final TimePopupWindow popup;
	
	YearChangeListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onValueSelected(String text) {
		popup.year = Integer.valueOf(text);
		popup.updateDays(popup.year, popup.month, popup.day);
	}

}
