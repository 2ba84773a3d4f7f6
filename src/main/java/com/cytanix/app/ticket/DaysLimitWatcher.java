/*
 * Maps the days field's number into activity.validDays, clamped to 1 through 365; e.g. 400 stores
 * 365 and shows a toast, while empty text stores 1.
 */
package com.cytanix.app.ticket;

import android.widget.EditText;

class DaysLimitWatcher extends NumberLimitWatcher {

	final TicketMainActivity activity;
	
	DaysLimitWatcher(TicketMainActivity activity, EditText editText, int maxValue){
		super(editText, maxValue);
		this.activity = activity;
	}
	
	@Override
	void onValueChanged(int value) {
		if(value > 365){
			activity.validDays = 365;
			activity.toast("最大可设置365天");
		}else if(value == 0){
			activity.validDays = 1;
		}else{
			activity.validDays = value;
		}
	}

}
