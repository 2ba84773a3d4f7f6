/*
 * Routes popup menu choices on the ticket screen to scanning, history, the table screen or the
 * shop picker, with an extra leading item that toggles the ticket type when selectedMode is 1 or
 * 4.
 */
package com.cytanix.app.ticket;

import android.content.Intent;

import com.cytanix.app.ticket.history.TicketHistoryActivity;
import com.cytanix.app.ticket.table.TicketTableActivity;
import com.cytanix.app.widgets.popup.FilterSelectListener;
import com.cytanix.app.zxing.activity.CaptureActivity;

class TicketMenuClickListener implements FilterSelectListener {

	final TicketMainActivity activity;
	
	TicketMenuClickListener(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int pos) {
		// In these modes every later item sits one position lower than in the else branch; e.g.
		// scan is 1 here but 0 there.
		if(activity.selectedMode == 1 || activity.selectedMode == 4){
			switch (pos) {
			case 0:
				// Toggles between the server-given mode and 0; e.g. with selectedMode 4, each tap
				// switches ticketMode from 4 to 0 and back.
				if(activity.ticketMode == activity.selectedMode){
					activity.ticketMode = 0;
				}else{
					activity.ticketMode = activity.selectedMode;
				}
				
				activity.switchTicketType(activity.ticketMode);
				break;
			case 1:
				Intent scan = new Intent(activity, CaptureActivity.class);
				activity.startActivity(scan);
				break;
			case 2:
				Intent histroy = new Intent(activity, TicketHistoryActivity.class);
				// History gets the current shop in extra "code", and the table screen gets it in
				// "entityCode".
				histroy.putExtra("code", activity.shopCode);
				activity.startActivity(histroy);
				break;
			case 3:
				Intent table = new Intent(activity, TicketTableActivity.class);
				table.putExtra("entityCode", activity.shopCode);
				activity.startActivity(table);
				break;
			case 4:
				// Request code 1 marks the shop picker result, separate from the QR screen's 2.
				Intent shops = new Intent(activity, ShopsListActivity.class);
				activity.startActivityForResult(shops, 1);
				break;
			}
		}else{
			switch (pos) {
			case 0:
				Intent scan = new Intent(activity, CaptureActivity.class);
				activity.startActivity(scan);
				break;
			case 1:
				Intent histroy = new Intent(activity, TicketHistoryActivity.class);
				histroy.putExtra("code", activity.shopCode);
				activity.startActivity(histroy);
				break;
			case 2:
				Intent table = new Intent(activity, TicketTableActivity.class);
				table.putExtra("entityCode", activity.shopCode);
				activity.startActivity(table);
				break;
			case 3:
				Intent shops = new Intent(activity, ShopsListActivity.class);
				activity.startActivityForResult(shops, 1);
				break;
			}
		}
	}
}
