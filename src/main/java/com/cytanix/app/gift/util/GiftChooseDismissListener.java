/*
 * Dismisses the choose dialog on any click; wired to its cancel button.
 */
package com.cytanix.app.gift.util;

import android.view.View;

class GiftChooseDismissListener implements View.OnClickListener {

	final GiftChooseDialog dialog;
	
	GiftChooseDismissListener(GiftChooseDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
