/*
 * Cancel handler for the time-sorted list's delete dialog: it scrolls the currently open row shut
 * through resetScroll, then dismisses the dialog.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 取消监听
 *
 */
class TimeCancelClickListener implements View.OnClickListener {
	
	final TimeMemberAdapter owner;
	final ConfigurableDialog dialog;
	
	TimeCancelClickListener(TimeMemberAdapter owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.resetScroll();
		dialog.dismiss();
	}
}
