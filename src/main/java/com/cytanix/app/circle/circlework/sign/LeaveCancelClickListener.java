/*
 * Closes the owning activity's shared tip dialog when cancel is tapped. No request is sent.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

class LeaveCancelClickListener implements View.OnClickListener {

	final LeaveMessageClickListener owner;
	
	LeaveCancelClickListener(LeaveMessageClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.owner.activity.tipDialog.dismiss();
	}

}
