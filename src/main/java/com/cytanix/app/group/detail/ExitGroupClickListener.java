/*
 * Confirm handler of the exit-group dialog: it closes the dialog and submits GROUP_EXIT_ROOM for
 * the activity's group, leaving the reply to TaskExitGroupCallback.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ExitGroupClickListener implements View.OnClickListener {

	final GroupDetailTaskActivity activity;
	final ConfigurableDialog dialog;
	
	ExitGroupClickListener(GroupDetailTaskActivity activity, ConfigurableDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		// The request carries the group code under key 2048 and the group name under key 2307.
		CytanixMap req = new CytanixMap();
		req.put(2048, activity.groupCode);
		req.put(2307, activity.groupName);
		
		activity.submit(2, InsGroup.GROUP_EXIT_ROOM, req, new TaskExitGroupCallback(this));
	}

	
}
