/*
 * Confirm-button handler for a reward dialog. It submits the reward for the brief captured at
 * construction and then dismisses the dialog.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmClickListener implements View.OnClickListener {

	final BriefDetailActivity activity;
	final BriefInfo brief;
	final ConfigurableDialog dialog;

	ConfirmClickListener(BriefDetailActivity activity, BriefInfo brief, ConfigurableDialog dialog) {
		this.activity = activity;
		this.brief = brief;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.submitReward(brief);
		dialog.dismiss();
	}
}
