/*
 * Click handler that ends the given invite activity by calling finish on it whenever the bound
 * view is tapped.
 */
package com.cytanix.app.group.select;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
	
	final GroupInviteAddActivity activity;
	
	CloseActivityClickListener(GroupInviteAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
