/*
 * OK button of the praise hint dialog. It sends the same praise request CycleActionClickListener
 * sends when the hint is skipped, for the popup's current item, then dismisses the dialog.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PraiseConfirmListener implements View.OnClickListener {

	final CycleActionClickListener owner;
	final ConfigurableDialog dialog;
	
	PraiseConfirmListener(CycleActionClickListener owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		CycleRequest cycleRequest = new CycleRequest();
		cycleRequest.postRankMsg(0, owner.owner.item.rawTime, owner.owner.item.createCode, 0, 0, 0L);
		dialog.dismiss();
	}
}
