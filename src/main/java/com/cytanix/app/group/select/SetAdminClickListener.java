/*
 * Confirm button of the set-admin dialog: it dismisses the dialog, then submits a group add-admin
 * request with the group name, group code and chosen member id, and SetAdminCallback handles the
 * reply.
 */
package com.cytanix.app.group.select;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SetAdminClickListener implements View.OnClickListener {
	
	final GroupAddAdminActivity activity;
	final ConfigurableDialog dialog;
	final long memberId;
	
	SetAdminClickListener(GroupAddAdminActivity activity, ConfigurableDialog dialog, long memberId) {
		this.activity = activity;
		this.dialog = dialog;
		this.memberId = memberId;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
        
        CytanixMap param = new CytanixMap();
        param.put(257, activity.groupName);
        param.put(2048, activity.groupCode);
        param.put(2050, memberId);
        activity.submit(2, InsGroup.GROUP_ADD_ADMIN, param, new SetAdminCallback(this));	
	}
}
