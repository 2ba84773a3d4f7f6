/*
 * On confirmation it asks GroupMemberListActivity, reached through the adapter's fragment, to
 * remove memberId. It passes a TimeDeleteResultListener so that success closes the open row. The
 * dialog is dismissed immediately, before any result arrives.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 删除监听
 *
 */
class TimeDeleteConfirmListener implements View.OnClickListener {
	
	final TimeMemberAdapter owner;
	final long memberId;
	final ConfigurableDialog dialog;
	
	TimeDeleteConfirmListener(TimeMemberAdapter owner, long memberId, ConfigurableDialog dialog) {
		this.owner = owner;
		this.memberId = memberId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		GroupMemberListActivity activity = (GroupMemberListActivity) owner.fragment.activity;
		activity.removeMember(memberId, new TimeDeleteResultListener(this));
		dialog.dismiss();
	}
	
}
