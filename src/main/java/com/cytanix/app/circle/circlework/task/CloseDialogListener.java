/*
 * Close button for AwardDialog that only dismisses it, leaving its ids in place for the next
 * showFor.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

	final AwardDialog dialog;

	CloseDialogListener(AwardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
