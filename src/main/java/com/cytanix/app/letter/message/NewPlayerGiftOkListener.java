/*
 * Runs the OK action of the new-player gift dialog: the update callback fires first, then the
 * dialog is dismissed.
 */
package com.cytanix.app.letter.message;

import android.view.View;

class NewPlayerGiftOkListener implements View.OnClickListener {
	
	final NewPlayerGiftDialog dialog;
	final UpdateListener callback;
	
	NewPlayerGiftOkListener(NewPlayerGiftDialog dialog, UpdateListener callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.onUpdate();
		dialog.dismiss();
	}

}
