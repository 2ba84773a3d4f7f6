/*
 * Closes the given MessageDialog on click. MessageDialog binds it to its cancel button.
 */
package com.cytanix.app.login;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final MessageDialog dialog;
	
	                DialogCancelListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();;
	}
}
