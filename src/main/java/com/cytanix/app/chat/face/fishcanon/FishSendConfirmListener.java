/*
 * OK handler for the send confirmation dialog. It dismisses the dialog, then calls sendFish with
 * the fish code, the per-member amount and the member list captured when confirmSend created it.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class FishSendConfirmListener implements View.OnClickListener {

	final FishDictionaryMemberActivity activity;
	final ConfigurableDialog dialog;
	final long code;
	final int amount;
	final ArrayList members;

	FishSendConfirmListener(FishDictionaryMemberActivity a, ConfigurableDialog d, long code, int amount, ArrayList members) {
		this.activity = a;
		this.dialog = d;
		this.code = code;
		this.amount = amount;
		this.members = members;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.sendFish(code, amount, members);
	}
}
