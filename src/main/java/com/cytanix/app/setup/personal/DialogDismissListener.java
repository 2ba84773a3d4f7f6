/*
 * Click handler that closes the card activity's save-tip dialog; the dialog is read from the
 * activity at click time, not at construction.
 */
package com.cytanix.app.setup.personal;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {

	final SetupCardActivity activity;
	
	DialogDismissListener(SetupCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.saveTipDialog.dismiss();
	}
	
}
