/*
 * Cancel-button handler that closes the given ConfigurableDialog without calling back into
 * SetupVestAddActivity, so nothing is submitted.
 */
package com.cytanix.app.setup.vest;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogDismissListener implements View.OnClickListener {

	final SetupVestAddActivity activity;
	
	final ConfigurableDialog dialog;
	
	DialogDismissListener(SetupVestAddActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
