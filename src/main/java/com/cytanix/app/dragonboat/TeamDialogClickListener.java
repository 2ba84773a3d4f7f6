package com.cytanix.app.dragonboat;

import android.view.View;

/**
 * Handles the team dialog's button: it opens the share menu for the callback's boat, then
 * dismisses the adapter's current team dialog.
 */
class TeamDialogClickListener implements View.OnClickListener {
	
	final TeamInfoCallback parent;
	
	TeamDialogClickListener(TeamInfoCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.adapter.showShareMenu(parent.boat);
		parent.adapter.teamDialog.dismiss();
	}
}
