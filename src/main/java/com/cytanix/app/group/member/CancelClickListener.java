/*
 * Cancel handler for the member-delete dialog: it collapses the adapter's currently opened row,
 * then dismisses the dialog, so cancelling leaves no row slid open.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 取消监听
 *
 */
class CancelClickListener implements View.OnClickListener {
	
	final GroupMemberAdapter owner;
	final ConfigurableDialog dialog;
	
	CancelClickListener(GroupMemberAdapter owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.closeOpenedItem();
		dialog.dismiss();
	}
}
