/*
 * On any dismissal of the check hint dialog, its checkbox state is saved to the
 * "circleBrief_cancleCheck" setting. Once that is true, requestCheck submits without building the
 * dialog.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CheckDialogDismissListener implements DialogInterface.OnDismissListener {

	final BriefAdapter adapter;
	final ConfigurableDialog dialog;

	CheckDialogDismissListener(BriefAdapter adapter, ConfigurableDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Uses the stored ConfigurableDialog because isChecked is read from it, not from the
		// DialogInterface argument.
		SettingSPUtil.putBoolean("circleBrief_cancleCheck", this.dialog.isChecked());
	}
}
