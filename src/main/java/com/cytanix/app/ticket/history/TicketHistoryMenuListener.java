/*
 * Opens TicketQueryActivity when menu item 0 is chosen, passing the activity's shopCode as "code"
 * and its currentTab as "type"; any other position does nothing.
 */
package com.cytanix.app.ticket.history;

import android.content.Intent;

import com.cytanix.app.widgets.menu.FilterSelectListener;

class TicketHistoryMenuListener implements FilterSelectListener {

	final TicketHistoryActivity activity;
	
	TicketHistoryMenuListener(TicketHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int position) {
		switch (position) {
		case 0:
			Intent intent = new Intent(activity, TicketQueryActivity.class);
			intent.putExtra("code", activity.shopCode);
			intent.putExtra("type", activity.currentTab);
			activity.startActivity(intent);
			break;
		}
	}

	
	
	
}
