/*
 * When the check hint dialog is dismissed, stores its checkbox state in the
 * "circleBrief_cancleCheck" setting. BriefListAdapter.onCheckClick reads that setting to skip the
 * dialog on later taps.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CancelCheckDismissListener implements DialogInterface.OnDismissListener {
	
	final BriefListAdapter adapter;
	final ConfigurableDialog dialog;
	
	CancelCheckDismissListener(BriefListAdapter adapter, ConfigurableDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The stored ConfigurableDialog is read because the DialogInterface argument offers no
		// isChecked.
		SettingSPUtil.putBoolean("circleBrief_cancleCheck", this.dialog.isChecked());
	}
}
