/*
 * Confirms the time popup. It dismisses the popup and, if a listener is set, passes it the
 * pickers' current selections.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

class OkClickListener implements View.OnClickListener {

	final TimePopupWindow popup;
	
	OkClickListener(TimePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (popup.listener != null) {
			if(popup.showDate) {
				// The listener receives the pickers' selected strings, not the popup's int fields.
				// Hours and minutes arrive zero-padded, such as "08".
				popup.listener.onFormSubmit(popup.yearPicker.getSelected(), 
						popup.monthPicker.getSelected(), 
						popup.dayPicker.getSelected(), 
						popup.hourPicker.getSelected(), 
						popup.minutePicker.getSelected());
			} else {
				// When the date pickers are hidden, the listener gets null for year, month and
				// day.
				popup.listener.onFormSubmit(null, 
						null, 
						null, 
						popup.hourPicker.getSelected(), 
						popup.minutePicker.getSelected());
			}
		}
	}

}
