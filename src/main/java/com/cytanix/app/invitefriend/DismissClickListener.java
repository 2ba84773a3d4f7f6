/*
 * Dismisses the given MyScanDialog on click. MyScanDialog sets it on its base layout, so tapping
 * that layout closes the dialog.
 */
package com.cytanix.app.invitefriend;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final MyScanDialog dialog;
	
	DismissClickListener(MyScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
