/*
 * Stores each AwardDialog announced by the adapter in TaskAskerActivity's holder field, so the
 * activity can reach it.
 */
package com.cytanix.app.circle.circlework.task;

class AwardDialogBinder implements AwardDialogListener {

	final TaskAskerActivity activity;

	AwardDialogBinder(TaskAskerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAwardDialog(AwardDialog awardDialog) {
		activity.holder = awardDialog;
	}

}
