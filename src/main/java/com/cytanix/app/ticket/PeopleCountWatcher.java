/*
 * Copies the people-count field into activity.peopleNum, capped at 3000 with a toast; empty text
 * stores 0, and refreshExpend then recomputes the expense.
 */
package com.cytanix.app.ticket;

import android.widget.EditText;

class PeopleCountWatcher extends NumberLimitWatcher {

	final TicketMainActivity activity;
	
	PeopleCountWatcher(TicketMainActivity activity, EditText editText, int maxValue){
		super(editText, maxValue);
		this.activity = activity;
	}
	
	@Override
	void onValueChanged(int value) {
		if(value > 3000){
			activity.peopleNum = 3000;
			activity.toast("人数最多可设置3000人");
		}else{
			activity.peopleNum = value;
		}
		
		activity.refreshExpend();
	}

}
