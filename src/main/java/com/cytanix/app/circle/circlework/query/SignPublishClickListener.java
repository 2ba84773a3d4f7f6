/*
 * Dialog button handler that submits the sign-in result screen's searchParams as a work item with
 * byte argument 1, through a SignPublishCallback that closes this dialog and the screen.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SignPublishClickListener implements android.view.View.OnClickListener {
	
	final CircleWorkSearchSignResultActivity activity;
	final ConfigurableDialog dialog;
	
	SignPublishClickListener(CircleWorkSearchSignResultActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new WorkRequests().submitWorkItem((byte) 1, activity.searchParams, new SignPublishCallback(this));
	}
}
