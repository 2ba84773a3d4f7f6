/*
 * Opens a confirmation dialog for resetting the table whose TradeRecord is the clicked view's tag;
 * views with any other tag are ignored. ResetConfirmListener and ResetCancelListener are wired to
 * the same dialog, and the confirm listener also gets the record.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ResetClickListener implements View.OnClickListener {
	
	final GuestListAdapter owner;
	
	ResetClickListener(GuestListAdapter owner) { this.owner = owner; }

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof TradeRecord) {
			TradeRecord guest = (TradeRecord) obj;
			// ConfigurableDialog shows itself when built; the listeners are set on the shown dialog.
			ConfigurableDialog dialog = new ConfigurableDialog(owner.activity, 1);
			dialog.setHint("\u91cd\u7f6e\u6210\u5458\u540e\uff0c\u8be5\u684c\u53f7\u53ef\u4ee5\u91cd\u65b0\u521b\u5efa\u4e00\u4e2a\u684c\u53f7\u7fa4\uff0c\u662f\u5426\u91cd\u7f6e\uff1f");
			// Both listeners hold the dialog so each one can dismiss it itself.
			dialog.setOkClickListener(new ResetConfirmListener(this, dialog, guest));
			dialog.setCancelClickListener(new ResetCancelListener(this, dialog));
		}
	}

}
