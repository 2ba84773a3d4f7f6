/*
 * Opens SeaterDetailActivity for the table whose TradeRecord is the clicked view's tag; any other
 * tag is ignored. It passes the table name, the record id, and the adapter's guestCode under the
 * shopcode key.
 */
package com.cytanix.app.guest.detail;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.guest.model.TradeRecord;

class SeaterClickListener implements View.OnClickListener {
	
	final GuestListAdapter owner;
	
	SeaterClickListener(GuestListAdapter owner) { this.owner = owner; }

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof TradeRecord) {
			TradeRecord guest = (TradeRecord) obj;
			Intent intent = new Intent(owner.activity, SeaterDetailActivity.class);
			intent.putExtra("tablename", guest.name);
			intent.putExtra("guest_roomcode", guest.recordId);
			intent.putExtra("shopcode", owner.guestCode);
			owner.activity.startActivity(intent);
		}
	}

}
