/*
 * Click handler that finishes the activity held by the model and then dismisses the given dialog.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CancelClickListener implements View.OnClickListener {
	
	final ChatSelectModel model;
	final ConfigurableDialog dialog;
	
	CancelClickListener(ChatSelectModel model, ConfigurableDialog dialog) {
		this.model = model;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The activity is finished first and the dialog is dismissed after it.
		model.mActivity.finish();
		dialog.dismiss();
	}
	
}
