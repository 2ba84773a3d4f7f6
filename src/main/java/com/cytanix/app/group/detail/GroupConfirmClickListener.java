/*
 * Handles the confirm button of the leave-group dialog. It closes the dialog first, then submits a
 * group-exit request for the activity's group, and ExitGroupCallback receives this listener and
 * the result.
 */
package com.cytanix.app.group.detail;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class GroupConfirmClickListener implements OnClickListener {

	final GroupDetailGeneralActivity activity;
	final ConfigurableDialog dialog;
	
	GroupConfirmClickListener(GroupDetailGeneralActivity activity, 
			ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
		// Key 2048 carries the group code and 2307 the group name, both read from the activity at
		// click time.
		CytanixMap params = new CytanixMap();
		params.put(2048, activity.groupCode);
		params.put(2307, activity.groupName);
		activity.submit(2, InsGroup.GROUP_EXIT_ROOM, params, 
				new ExitGroupCallback(this));
	}
	
}
