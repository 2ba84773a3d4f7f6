/*
 * Click handler that dismisses the dialog given at construction and leaves the activity open, so
 * it can close any ConfigurableDialog passed to it.
 */
package com.cytanix.app.setup.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogCloseListener implements OnClickListener {
	
	final SetupCytanixActivity activity;
	final ConfigurableDialog dialog;
	
	DialogCloseListener(SetupCytanixActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
	
}
