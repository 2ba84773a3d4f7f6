/*
 * Click listener for the cancel button of an input-type GroupOptionDialog; it only dismisses the
 * dialog.
 */
package com.cytanix.app.group.detail;

import android.view.View;

class GroupOptionDialogCancelListener implements View.OnClickListener {

	final GroupOptionDialog dialog;
	
	GroupOptionDialogCancelListener(GroupOptionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
