/*
 * Closes the given MessageDialog on click. MessageDialog binds it to its confirm button by
 * default.
 */
package com.cytanix.app.login;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final MessageDialog dialog;
	
	                DialogDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}
}
