/*
 * Binds a dialog button to the friend detail activity, and the dialog reference is held only so
 * the click can close it after the activity acts.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/** 接受好友申请确认对话框 */
class DetailActionClickListener implements View.OnClickListener {
	
	final FriendDetailActivity activity;
	final ConfigurableDialog dialog;
	
	DetailActionClickListener(FriendDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * Blacklists the friend (flag 1) before closing the dialog.
	 */
	@Override
	public void onClick(View v) {
		activity.setBlackState(1L);
		dialog.dismiss();
	}
}
