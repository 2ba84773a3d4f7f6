/*
 * Click handler for the cancel button that only dismisses the activity's shared save dialog.
 */
package com.cytanix.app.ticket.qrcode;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	
	final TicketShowActivity activity;

	DialogCancelListener(TicketShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
	
}
