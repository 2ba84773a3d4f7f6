/*
 * Cancel button of the no-phone dialog: it only dismisses the dialog and leaves the verification
 * screen as it was, without using the stored activity.
 */
package com.cytanix.app.login.verify;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DismissClickListener implements View.OnClickListener {

	final AccountProtectActivity activity;
	final ConfigurableDialog dialog;
	
	DismissClickListener(AccountProtectActivity activity,
			ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
