/*
 * Closes the given dialog when its cancel button is tapped; no request is sent and no selection or
 * list state changes on this path.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CancelClickListener implements View.OnClickListener {
	
	final CareClickListener owner;
	final ConfigurableDialog dialog;
	
	CancelClickListener(CareClickListener owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
