/*
 * Cancel button of the fee dialog opened by ResponseClickListener. It only dismisses the dialog,
 * and that dismissal still runs the dismiss listener that saves the checkbox state.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogCancelListener implements View.OnClickListener {
	
	final ResponseClickListener owner;
	final ConfigurableDialog dialog;
	DialogCancelListener(ResponseClickListener owner, ConfigurableDialog dialog) { 
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
