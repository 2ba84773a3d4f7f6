/*
 * Confirm button of the member-selection dialog. It submits the chosen ids with the activity's
 * entity and link codes, then dismisses that confirmDialog.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

class ConfirmSelectClickListener implements View.OnClickListener {
	
	final TaskAwardSelectActivity activity;
	final long[] selectedIds;

	ConfirmSelectClickListener(TaskAwardSelectActivity activity, long[] selectedIds) {
		this.activity = activity;
		this.selectedIds = selectedIds;
	}

	@Override
	public void onClick(View v) {
		activity.submitTaskMembers(activity.entityCode, activity.linkCode, selectedIds);
		activity.confirmDialog.dismiss();
	}

}
