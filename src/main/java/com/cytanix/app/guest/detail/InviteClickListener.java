/*
 * Opens a greeting dialog for the guest id stored as a Long tag on the clicked view; any other tag
 * is ignored.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
	
	final GuestListAdapter owner;
	InviteClickListener(GuestListAdapter owner) { this.owner = owner; }

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Long) {
			owner.resetScroll();
			// The dialog is built once, from the adapter's viewType and guestCode, and then
			// reused; later clicks only change its ids through setIds.
			if (owner.pendingTask == null) 
				owner.pendingTask = new GreetDialog(owner.activity, owner.viewType, owner.guestCode);
			owner.pendingTask.setIds((Long) tag, owner.guestCode, 0L);
			owner.pendingTask.show();
		}
	}

}
