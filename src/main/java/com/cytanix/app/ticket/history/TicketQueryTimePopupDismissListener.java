/*
 * Dismisses the popup on any click without touching selectedDate or the target view.
 */
package com.cytanix.app.ticket.history;

import android.view.View;

class TicketQueryTimePopupDismissListener implements View.OnClickListener {

	final TicketQueryTimePopup popup;
	
	TicketQueryTimePopupDismissListener(TicketQueryTimePopup popup){
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
	
	
	
}
