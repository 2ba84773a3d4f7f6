/*
 * Click handler that only dismisses the dialog it was built with; the activity reference is kept
 * but not used here.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogDismissListener implements View.OnClickListener {
	
	final MessageActivity activity;
	final ConfigurableDialog dialog;

	DialogDismissListener(MessageActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
