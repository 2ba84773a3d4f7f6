/*
 * Confirm button of the forbid-time popup: it closes the popup and passes the month, day, hour and
 * minute shown by the four pickers to submitForbidTime.
 */
package com.cytanix.app.group.detail;

import android.view.View;

class ForbidChatConfirmClickListener implements View.OnClickListener {
	
	final GroupForbidChatActivity activity;
	
	ForbidChatConfirmClickListener(GroupForbidChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.timePopup.dismiss();
		
		int month = activity.monthPicker.getValue();
		int day = activity.dayPicker.getValue();
		int hour = activity.hourPicker.getValue();
		int minute = activity.minutePicker.getValue();
		
		activity.submitForbidTime(month, day, hour, minute);
	}
	
}
