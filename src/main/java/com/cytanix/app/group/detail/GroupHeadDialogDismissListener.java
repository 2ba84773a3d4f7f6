package com.cytanix.app.group.detail;

import android.view.View;

/**
 * Closes the head dialog on a tap of its back view.
 */
class GroupHeadDialogDismissListener implements View.OnClickListener {

	final GroupHeadDialog dialog;
	
	GroupHeadDialogDismissListener(GroupHeadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
