/*
 * Closes the save dialog, then starts a SaveQrThread that writes the QR view to an image file.
 */
package com.cytanix.app.ticket.qrcode;

import android.view.View;

class SaveDialogListener implements View.OnClickListener {

	final TicketShowActivity activity;
	
	SaveDialogListener(TicketShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		(new SaveQrThread(this)).start();
	}
	
}
