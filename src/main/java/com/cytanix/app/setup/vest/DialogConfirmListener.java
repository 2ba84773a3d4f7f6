/*
 * Confirm-button handler for a ConfigurableDialog. It closes the dialog first, then asks the
 * owning SetupVestAddActivity to submit the add request.
 */
package com.cytanix.app.setup.vest;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogConfirmListener implements View.OnClickListener {
	
	final SetupVestAddActivity activity;
	
	final ConfigurableDialog dialog;
	
	DialogConfirmListener(SetupVestAddActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		activity.submitAdd();
	}

}
