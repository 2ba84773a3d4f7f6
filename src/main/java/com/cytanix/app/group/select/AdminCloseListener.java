/*
 * Closes the GroupAddAdminActivity it was built with: every click on the attached view calls
 * finish on that activity.
 */
package com.cytanix.app.group.select;

import android.view.View;

class AdminCloseListener implements View.OnClickListener {

	final GroupAddAdminActivity activity;

	AdminCloseListener(GroupAddAdminActivity groupAddAdminActivity) {
		this.activity = groupAddAdminActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
