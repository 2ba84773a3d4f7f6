/*
 * Confirms the page menu's choice, passing the stored selection to the activity's submit for the
 * current gift.
 */
package com.cytanix.app.gift;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * OK on the give-up (0) or hide/show (1) question: closes it and sends the action for the gift
 * on the current page.
 */
class GiftDetailMenuClickListener implements View.OnClickListener {

	final GiftDetailActivity activity;
	final int selected;
	final ConfigurableDialog dialog;

	GiftDetailMenuClickListener(GiftDetailActivity activity, int selected, ConfigurableDialog dialog) {
		this.activity = activity;
		this.selected = selected;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The question is closed before the request is sent.
		dialog.dismiss();
		// The gift code is read at click time, so it is whichever page is shown when OK is
		// pressed.
		activity.submitGiftItem(selected, activity.giftCode);
	}

}
