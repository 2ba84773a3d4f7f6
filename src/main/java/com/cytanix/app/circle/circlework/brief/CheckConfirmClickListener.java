/*
 * OK button of the check hint dialog. It submits the check for its brief, then dismisses the
 * dialog, which lets CancelCheckDismissListener save the checkbox state.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CheckConfirmClickListener implements View.OnClickListener {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	final ConfigurableDialog dialog;
	
	CheckConfirmClickListener(BriefListAdapter adapter, BriefInfo item, ConfigurableDialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.submitCheck(item);
		dialog.dismiss();
	}
}
