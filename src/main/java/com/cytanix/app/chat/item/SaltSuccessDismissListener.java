/*
 * Dismisses the dialog SaltCallback shows after a successful claim, code 0, when its OK is tapped;
 * it also holds the creating callback.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SaltSuccessDismissListener implements View.OnClickListener {

	final SaltCallback callback;
	final ConfigurableDialog dialog;
	SaltSuccessDismissListener(SaltCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
