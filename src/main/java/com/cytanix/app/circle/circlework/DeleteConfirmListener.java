/*
 * On confirmation, sends a rank publish request built from the menu's target entry and then closes
 * the dialog. The request reuses the entry's rawTime, referenceCode, createCode and status, and
 * the remaining arguments are fixed.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener {
	final MenuActionListener parent;
	final ConfigurableDialog dialog;

	DeleteConfirmListener(MenuActionListener parent, ConfigurableDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new CycleRequest().publishRank(parent.target.rawTime, parent.target.referenceCode, 0L, 1, parent.target.createCode, parent.target.status, 2, 0);
		dialog.dismiss();
	}
}
