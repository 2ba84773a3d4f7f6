/*
 * Cancel button of the reset dialog: closes the dialog and calls the adapter's resetScroll, the
 * same cleanup the confirm path does before sending its request.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ResetCancelListener implements View.OnClickListener {
	
	final ConfigurableDialog dialog;
	final ResetClickListener parent;
	
	ResetCancelListener(ResetClickListener parent, ConfigurableDialog dialog) { 
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.owner.resetScroll();
	}

}
