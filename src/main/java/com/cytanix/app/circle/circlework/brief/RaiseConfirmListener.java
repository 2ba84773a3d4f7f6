/*
 * Confirm button of the raise hint dialog: sends the vote through the popup, then dismisses the
 * dialog, which lets RaiseDismissListener save the checkbox state.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RaiseConfirmListener implements View.OnClickListener {

	final BriefMenuClickListener listener;
	final ConfigurableDialog dialog;
	
	RaiseConfirmListener(BriefMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		listener.popup.vote();
		dialog.dismiss();
	}

}
