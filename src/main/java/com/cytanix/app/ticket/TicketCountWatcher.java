/*
 * Stores the ticket-count field straight into activity.moneyAmount, with empty text as 0 and no
 * cap here, then recomputes the expense through refreshExpend.
 */
package com.cytanix.app.ticket;

import android.widget.EditText;

class TicketCountWatcher extends NumberLimitWatcher {

	final TicketMainActivity activity;
	
	TicketCountWatcher(TicketMainActivity activity, EditText editText, int maxValue){
		super(editText, maxValue);
		this.activity = activity;
	}
	
	@Override
	void onValueChanged(int value) {
		activity.moneyAmount = value;

		activity.refreshExpend();
	}
	
}
