/*
 * Last step of the award flow: pressing OK closes the confirmation dialog, then submits the
 * checked fish count for the parent RewardClickListener's member list.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ConfirmClickListener implements View.OnClickListener {
	
	final RewardClickListener parent;
	final ConfigurableDialog dialog;
	/**
	 * Already kept between 10 and 10000 by RewardClickListener.
	 */
	final long fishCount;
	
	ConfirmClickListener(RewardClickListener parent, ConfigurableDialog dialog, long fishCount) {
		this.parent = parent;
		this.dialog = dialog;
		this.fishCount = fishCount;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.chatModel.submitAward(parent.memberList, fishCount);
	}
}
