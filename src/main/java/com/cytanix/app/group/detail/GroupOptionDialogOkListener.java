/*
 * Default click listener for the OK button of GroupOptionDialog; it only dismisses the dialog
 * unless setOkListener replaces it.
 */
package com.cytanix.app.group.detail;

import android.view.View;

class GroupOptionDialogOkListener implements View.OnClickListener {

	final GroupOptionDialog dialog;
	
	GroupOptionDialogOkListener(GroupOptionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
