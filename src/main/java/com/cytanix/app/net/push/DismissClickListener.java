/*
 * Click handler for a ConfigurableDialog that dismisses that dialog when clicked;
 * PushInfoCheckCallback sets it as the dialog's OK button listener.
 */
package com.cytanix.app.net.push;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DismissClickListener implements View.OnClickListener {
    final PushInfoCheckCallback callback;
	final ConfigurableDialog dialog;

	DismissClickListener(PushInfoCheckCallback callback, ConfigurableDialog dialog) {
	    this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
