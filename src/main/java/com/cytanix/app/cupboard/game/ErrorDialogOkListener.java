/*
 * OK-button handler for the error dialog built by ExpiredErrorCallback: it hands the activity's
 * result back, dismisses the dialog, then finishes the activity.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ErrorDialogOkListener implements View.OnClickListener {
	final ExpiredErrorCallback		owner;
	final ConfigurableDialog	dialog;

	ErrorDialogOkListener(ExpiredErrorCallback owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.activity.returnResult();
		dialog.dismiss();
		owner.activity.finish();
	}
}
