/*
 * OK handler for the join dialog: it dismisses the activity's current messageDialog and then calls
 * inviteToEntity on the activity.
 */
package com.cytanix.app.stock.view;

import android.view.View;

class JoinConfirmListener implements View.OnClickListener {
	
	final DragonboatJoinCallback owner;

	JoinConfirmListener(DragonboatJoinCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {  
		owner.activity.messageDialog.dismiss();
		owner.activity.inviteToEntity();	
	}
}
