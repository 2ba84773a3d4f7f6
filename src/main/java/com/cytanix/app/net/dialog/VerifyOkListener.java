/*
 * OK handler that hands the trimmed input to the callback before dismissing, so the callback runs
 * while the dialog is still open; the callback must not be null.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

class VerifyOkListener implements View.OnClickListener {
	
	final VerifyGroupDialog dialog;
	final VerifyCallback callback;
	
	VerifyOkListener (VerifyGroupDialog dialog, VerifyCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onVerified(dialog.inputField.getText().toString().trim());
		dialog.dismiss();
	}
	
}
