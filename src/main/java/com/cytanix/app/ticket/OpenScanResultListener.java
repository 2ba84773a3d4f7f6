/*
 * Click handler that opens AdminScanResultActivity from the ticket screen with no extras and no
 * result expected.
 */
package com.cytanix.app.ticket;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.ticket.scan.AdminScanResultActivity;

class OpenScanResultListener implements View.OnClickListener {

	final TicketMainActivity activity;
	
	OpenScanResultListener(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent result = new Intent(activity, AdminScanResultActivity.class);
		activity.startActivity(result);
	}
}
