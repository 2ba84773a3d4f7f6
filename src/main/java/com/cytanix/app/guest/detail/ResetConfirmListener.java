/*
 * Confirms a table reset: it closes the dialog, calls resetScroll, then asks the adapter's data
 * loader to create a record for the guest code and table name with the value 5. On success,
 * ResetCallback reloads the list.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ResetConfirmListener implements View.OnClickListener {
	
	final ConfigurableDialog dialog;
	final TradeRecord guest;
	final ResetClickListener parent;
	
	ResetConfirmListener(ResetClickListener parent, ConfigurableDialog dialog, TradeRecord guest) {
		this.parent = parent;
		this.dialog = dialog;
		this.guest = guest;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.owner.resetScroll();
		parent.owner.dataLoader.createRecord(parent.owner.guestCode, guest.name, 5, new ResetCallback(this));
	}

}
