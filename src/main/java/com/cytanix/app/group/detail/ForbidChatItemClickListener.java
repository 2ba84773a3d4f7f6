/*
 * Handles a choice in the forbid-mode dialog, where the mode is position+1. Mode 1 is submitted at
 * once through GROUP_SETUP_FORBIT with ForbidChatSubmitCallback. Any other mode opens the time
 * popup so an end time can be picked first.
 */
package com.cytanix.app.group.detail;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class ForbidChatItemClickListener implements AdapterView.OnItemClickListener {
	
	final GroupForbidChatActivity activity;
	final GroupOptionDialog dialog;
	
	ForbidChatItemClickListener(GroupForbidChatActivity activity, GroupOptionDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		
		long type = position + 1;
		// Picking mode 1 while forbidMode is already 1 sends nothing.
		if(type == activity.forbidMode && activity.forbidMode == 1L){
			return;
		}else if(type == 1L){
			CytanixMap req = new CytanixMap();
			req.put(2048, activity.groupCode);
			req.put(257, activity.groupName);
			req.put(2312, 1L);
			activity.submit(2, InsGroup.GROUP_SETUP_FORBIT, req, new ForbidChatSubmitCallback(this));
		}else{
			activity.showTimePopup();
		}
	}
}
