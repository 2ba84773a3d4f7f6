/*
 * Click handler tied to one grid position: it dismisses the activity's result dialog, then submits
 * the food cookie for that position.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class ItemDialogClickListener implements View.OnClickListener {
	final CupboardStealMainActivity	activity;
	final int				position;

	ItemDialogClickListener(CupboardStealMainActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.submitFoodCookie(position);
	}
}
