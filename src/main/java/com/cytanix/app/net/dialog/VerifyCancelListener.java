/*
 * Cancel button handler for VerifyGroupDialog: closes the dialog without calling the verify
 * callback.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

class VerifyCancelListener implements View.OnClickListener {
	
	final VerifyGroupDialog dialog;
	
	VerifyCancelListener (VerifyGroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
			dialog.dismiss();
	}
	
}
