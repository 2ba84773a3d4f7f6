/*
 * Closes a ConfigurableDialog when the button it is attached to is clicked. It is built with a
 * RemainCountCallback and the dialog itself, and holds no other state.
 */
package com.cytanix.app.net.visitor;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * OK-button listener that only dismisses its dialog.
 */
class RemainCountDismissListener implements OnClickListener {
	
	final RemainCountCallback callback;
	
	final ConfigurableDialog dialog;
	
	RemainCountDismissListener(RemainCountCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The callback reference is not used; the dialog is dismissed on any click.
		dialog.dismiss();
	}

}
