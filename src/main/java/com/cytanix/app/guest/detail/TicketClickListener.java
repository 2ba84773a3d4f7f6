/*
 * Opens TicketMainActivity in send mode for the table whose TradeRecord is the clicked view's tag,
 * after resetting the list's scroll; any other tag is ignored.
 */
package com.cytanix.app.guest.detail;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.ticket.TicketMainActivity;

class TicketClickListener implements View.OnClickListener {
	
	final GuestListAdapter owner;
	TicketClickListener(GuestListAdapter owner) { this.owner = owner; }

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof TradeRecord) {
			TradeRecord guest = (TradeRecord) tag;
			owner.resetScroll();
			Intent intent = new Intent(owner.activity, TicketMainActivity.class);
			intent.putExtra("ticket_send", true);
			intent.putExtra("entityCode", owner.guestCode);
			intent.putExtra("code", guest.price);
			intent.putExtra("name", guest.name);
			// Started for a result with request code 0, so the answer arrives in the host
			// activity's onActivityResult; the record's price is passed under the code key.
			owner.activity.startActivityForResult(intent, 0);
		}
	}

}
