/*
 * Dismisses the dialog SaltCallback shows for return code 570 when its OK is tapped; it also holds
 * the callback that created it.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SaltExpireDismissListener implements View.OnClickListener {

	final SaltCallback callback;
	final ConfigurableDialog dialog;
	SaltExpireDismissListener(SaltCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
