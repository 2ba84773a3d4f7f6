/*
 * Dialog button handler that dismisses the dialog and then opens the personal setup screen from
 * the main activity.
 */
package com.cytanix.app;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SetupPersonClickListener implements View.OnClickListener {

	final MainSimpleActivity activity;
	final ConfigurableDialog dialog;

	SetupPersonClickListener(MainSimpleActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, SetupPersonActivity.class));
	}
}
