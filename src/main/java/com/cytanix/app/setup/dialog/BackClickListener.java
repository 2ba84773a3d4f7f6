/*
 * Dismisses the head-image dialog it was built with whenever its view is clicked.
 */
package com.cytanix.app.setup.dialog;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final PersonHeadDialog dialog;

	BackClickListener(PersonHeadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
