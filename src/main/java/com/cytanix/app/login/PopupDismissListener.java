/*
 * Closes the given MessageDialog when the view it is attached to is clicked.
 */
package com.cytanix.app.login;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final LoginActivity activity;
	final MessageDialog dialog;
	
	              PopupDismissListener(LoginActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}
}
