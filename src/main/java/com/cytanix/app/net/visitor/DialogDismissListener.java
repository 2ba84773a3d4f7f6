/*
 * Click listener that dismisses the ConfigurableDialog it was built with, for use as a dialog's OK
 * button handler.
 */
package com.cytanix.app.net.visitor;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogDismissListener implements View.OnClickListener {
	
	final TreasureBuyCallback owner;
	final ConfigurableDialog dialog;
	
	DialogDismissListener(TreasureBuyCallback o, ConfigurableDialog d) {
		owner = o;
		dialog = d;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
