/*
 * Saves the checkbox state as the action hint preference whenever the praise hint dialog closes,
 * so the choice is kept even when the dialog is closed without confirming.
 */
package com.cytanix.app.circle.circletide.popup;

import android.content.DialogInterface;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ActionHintDismissListener implements DialogInterface.OnDismissListener {
	
	final MoreMenuClickListener listener;
	
	final ConfigurableDialog dialog;
	
	ActionHintDismissListener(MoreMenuClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		listener.menu.sp.setNoActionHint(this.dialog.isChecked());
	}
}
