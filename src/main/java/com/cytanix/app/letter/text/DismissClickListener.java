/*
 * Closes the SwipeAcceptDialog it was built with whenever the clicked view is tapped.
 */
package com.cytanix.app.letter.text;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final SwipeAcceptDialog dialog;
	
	DismissClickListener(SwipeAcceptDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
