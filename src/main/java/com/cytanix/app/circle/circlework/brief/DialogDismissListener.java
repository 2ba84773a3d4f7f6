/*
 * Stores the dialog's checkbox state under a shared-preference key whenever the dialog closes, by
 * any route. The saved choice therefore does not depend on which button dismissed it.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final BriefDetailActivity activity;
	final ConfigurableDialog dialog;

	DialogDismissListener(BriefDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The parameter hides the field, so this.dialog is needed to reach the ConfigurableDialog
		// and its isChecked.
		SettingSPUtil.putBoolean("circleBrief_cancleCheck", this.dialog.isChecked());
	}
}
