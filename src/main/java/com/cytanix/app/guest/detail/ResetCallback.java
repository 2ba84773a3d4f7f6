/*
 * When a table reset succeeds, reloads the GuestListAdapter reached through the confirm and click
 * listeners.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.guest.request.DoneListener;

class ResetCallback implements DoneListener {
	
	final ResetConfirmListener parent;
	ResetCallback(ResetConfirmListener parent) { this.parent = parent; }

	@Override
	public void onSuccess() {
		parent.parent.owner.reload();
	}
	
}
