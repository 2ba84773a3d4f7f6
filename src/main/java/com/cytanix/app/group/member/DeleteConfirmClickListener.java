/*
 * Confirm handler for the delete dialog: it asks the hosting GroupMemberListActivity to remove the
 * stored member id and dismisses the dialog at once, without waiting for the result.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 删除点击监听
 *
 */
class DeleteConfirmClickListener implements View.OnClickListener {
	
	final GroupMemberAdapter owner;
	final long memberId;
	final ConfigurableDialog dialog;
	
	DeleteConfirmClickListener(GroupMemberAdapter owner, long memberId, ConfigurableDialog dialog) {
		this.owner = owner;
		this.memberId = memberId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		GroupMemberListActivity activity = (GroupMemberListActivity) owner.activity;
		// The DeleteResultListener wraps this listener so that a successful result can reach the
		// adapter through owner.
		activity.removeMember(memberId, new DeleteResultListener(this));
		dialog.dismiss();
	}
	
}
