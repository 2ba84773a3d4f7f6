/*
 * Handles a row tap in the group-setup list dialog. The row index is sent as the new mode through
 * SetupRequests.setRemindMode, and the dialog is closed at once without waiting for the reply.
 */
package com.cytanix.app.setup;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.gift.dialog.ChatListDialog;

class GroupSetupItemListener implements AdapterView.OnItemClickListener {
	
	final SetupPrivacyActivity activity;
	
	/**
	 * These are the labels the dialog shows, so a row position indexes straight into this array.
	 */
	final String[] items;
	
	final ChatListDialog dialog;
	
	GroupSetupItemListener(SetupPrivacyActivity activity, String[] items, ChatListDialog dialog) {
		this.activity = activity;
		this.items = items;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SetupRequests.setRemindMode(activity, position, new GroupSetupCallback(this, position));
		dialog.dismiss();
	}
}
