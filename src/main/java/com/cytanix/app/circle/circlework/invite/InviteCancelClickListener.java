/*
 * Dismisses the invite dialog when cancel is tapped, and sends nothing.
 */
package com.cytanix.app.circle.circlework.invite;

import android.view.View;

class InviteCancelClickListener implements View.OnClickListener {
	
	final InviteDialog dialog;

	InviteCancelClickListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
