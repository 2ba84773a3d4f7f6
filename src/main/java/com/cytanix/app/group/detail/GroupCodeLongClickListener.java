/*
 * Shows the activity's group code in a toast on long press. It returns true to consume the event,
 * so no ordinary click follows.
 */
package com.cytanix.app.group.detail;

import android.view.View;

class GroupCodeLongClickListener implements View.OnLongClickListener {

	final GroupDetailGeneralActivity activity;
	
	GroupCodeLongClickListener(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		activity.toast("" + activity.groupCode);
		return true;
	}
}
