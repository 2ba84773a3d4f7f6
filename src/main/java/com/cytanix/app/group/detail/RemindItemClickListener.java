/*
 * Handles a choice in the message-remind dialog: it closes the dialog and, unless the position
 * equals the current messageRemind, submits GROUP_SET_MSG_REMIND with that position.
 */
package com.cytanix.app.group.detail;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class RemindItemClickListener implements AdapterView.OnItemClickListener {
	
	final GroupDetailTaskActivity activity;
	
	RemindItemClickListener(GroupDetailTaskActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.remindDialog.dismiss();
		if (activity.messageRemind == position) {
			return;
		}
		
		CytanixMap req = new CytanixMap();
		req.put(2048, activity.groupCode);
		// The list position itself is the remind value, sent under key -32759.
		req.put(-32759, position);

		activity.submit(2, InsGroup.GROUP_SET_MSG_REMIND, req, new RemindSettingCallback(this, position));
	}
}
