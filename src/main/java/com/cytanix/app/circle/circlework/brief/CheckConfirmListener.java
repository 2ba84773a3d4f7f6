/*
 * OK handler of the check hint dialog: it submits the check for its brief through the adapter,
 * then dismisses the dialog.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CheckConfirmListener implements View.OnClickListener {

	final BriefAdapter adapter;
	final BriefInfo item;
	final ConfigurableDialog dialog;

	CheckConfirmListener(BriefAdapter adapter, BriefInfo item, ConfigurableDialog dialog) {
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
