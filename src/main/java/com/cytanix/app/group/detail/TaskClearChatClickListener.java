/*
 * Confirms clearing a group's chat history: it closes the dialog, then submits a clear-record
 * request whose reply goes to a TaskClearChatCallback that holds this listener.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Confirm button of the clear-history dialog. It sends only the group code, under key 17.
 */
class TaskClearChatClickListener implements View.OnClickListener {

	final GroupDetailTaskActivity activity;
	final ConfigurableDialog dialog;
	
	TaskClearChatClickListener(GroupDetailTaskActivity activity, ConfigurableDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		// The dialog is dismissed before the request is built, so it is already closed whatever
		// submit does.
		dialog.dismiss();
		
		CytanixMap req = new CytanixMap();
		req.put(17, activity.groupCode);
		
		activity.submit(2, InsMsg.MSG_CLEAR_RECORD, req, new TaskClearChatCallback(this));
	}

}
