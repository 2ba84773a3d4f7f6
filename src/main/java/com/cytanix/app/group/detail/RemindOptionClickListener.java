/*
 * Closes the reminder-option dialog on any pick. It submits a change request only when the picked
 * position differs from the current option.
 */
package com.cytanix.app.group.detail;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

class RemindOptionClickListener implements AdapterView.OnItemClickListener {

	final GroupDetailGeneralActivity activity;
	
	RemindOptionClickListener(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		activity.remindOptionDialog.dismiss();
		if (activity.remindOption != position) {
			CytanixMap map = new CytanixMap();
			map.put(2048, activity.groupCode);
			// The list position is sent unchanged under key -32759 and is the same value the
			// callback later stores.
			map.put(-32759, position);
			activity.submit(2, InsGroup.GROUP_SET_MSG_REMIND, map, new RemindOptionCallback(this, position));
		}
	}
}
