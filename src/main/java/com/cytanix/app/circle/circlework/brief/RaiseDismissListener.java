/*
 * Each time the raise hint dialog is dismissed, whether by confirming or otherwise, stores its
 * checkbox state under "circleBrief_cancleRaise". BriefMenuClickListener reads that flag and skips
 * the dialog while it is true.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RaiseDismissListener implements android.content.DialogInterface.OnDismissListener {

	final BriefMenuClickListener listener;
	final ConfigurableDialog raiseDialog;
	
	RaiseDismissListener(BriefMenuClickListener listener, ConfigurableDialog raiseDialog) {
		this.listener = listener;
		this.raiseDialog = raiseDialog;
	}
	
	@Override
	public void onDismiss(DialogInterface arg0) {
		SettingSPUtil.putBoolean("circleBrief_cancleRaise", raiseDialog.isChecked());
	}

}
