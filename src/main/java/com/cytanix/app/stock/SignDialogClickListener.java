/*
 * OK handler for the sign-in dialog: it queries the entity detail again so SignResultCallback can
 * update the stock count, then dismisses the dialog.
 */
package com.cytanix.app.stock;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SignDialogClickListener implements View.OnClickListener {
	final SignCallback signCallback;
	final ConfigurableDialog dialog;

	SignDialogClickListener(SignCallback signCallback, ConfigurableDialog dialog) {
		this.signCallback = signCallback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		signCallback.activity.stockApi.queryEntityDetail(signCallback.activity.entityCode, new SignResultCallback(this));
		// Dismissal happens right after the request is sent, not after its reply arrives.
		dialog.dismiss();
	}
}
