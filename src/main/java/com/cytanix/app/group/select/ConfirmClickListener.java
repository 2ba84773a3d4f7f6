/*
 * Confirm button of the remove-members dialog: it submits removal of the stored codes through the
 * owning fragment, then dismisses the dialog.
 */
package com.cytanix.app.group.select;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class ConfirmClickListener implements View.OnClickListener {
	
	final RemoveMemberFragment owner;
	final ArrayList codes;
	final ConfigurableDialog dialog;
	
	ConfirmClickListener(RemoveMemberFragment owner, ArrayList codes, ConfigurableDialog dialog) {
		this.owner = owner;
		this.codes = codes;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.submitRemove(codes);
		dialog.dismiss();
	}
}
