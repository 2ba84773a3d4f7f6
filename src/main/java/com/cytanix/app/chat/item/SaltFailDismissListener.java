/*
 * Dismisses the dialog SaltCallback shows for return code 564 when its OK is tapped; it also holds
 * the creating callback.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SaltFailDismissListener implements View.OnClickListener {

	final SaltCallback callback;
	final ConfigurableDialog dialog;
	SaltFailDismissListener(SaltCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
