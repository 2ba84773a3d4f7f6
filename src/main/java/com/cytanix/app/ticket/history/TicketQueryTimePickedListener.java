/*
 * Stores each date the picker reports into the popup's selectedDate as year年month月day日 text, which
 * is read when the user confirms.
 */
package com.cytanix.app.ticket.history;

import com.cytanix.app.widgets.picker.OnDateSelectedListener;

class TicketQueryTimePickedListener implements OnDateSelectedListener {

	final TicketQueryTimePopup popup;
	
	TicketQueryTimePickedListener(TicketQueryTimePopup popup){
		this.popup = popup;
	}
	
	@Override
	public void onDateSelected(String year, String month, String day) {
		popup.selectedDate = year + "年" + month + "月" + day + "日";
	}

	
}
