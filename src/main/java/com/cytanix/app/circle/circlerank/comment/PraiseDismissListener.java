/*
 * Saves the praise hint dialog's checkbox under circleRank_cancleAction whenever that dialog
 * closes, confirmed or not. CycleActionClickListener skips the hint while the saved flag is true.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PraiseDismissListener implements DialogInterface.OnDismissListener {

	final CycleActionClickListener owner;
	final ConfigurableDialog dialog;
	
	PraiseDismissListener (CycleActionClickListener owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog1) {
		SettingSPUtil.putBoolean("circleRank_cancleAction", dialog.isChecked());
	}
}
