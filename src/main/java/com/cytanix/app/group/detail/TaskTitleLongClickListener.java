/*
 * A long press on the title shows the raw group code in a toast. It returns true, which consumes
 * the press so no click follows.
 */
package com.cytanix.app.group.detail;

import android.view.View;

class TaskTitleLongClickListener implements View.OnLongClickListener {

	final GroupDetailTaskActivity activity;

	TaskTitleLongClickListener(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.toast(activity.groupCode + "");
		return true;
	}

}
