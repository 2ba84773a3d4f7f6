/*
 * Dismisses the walk-to dialog on any click; wired to its cancel button.
 */
package com.cytanix.app.gift.util;

import android.view.View;

class GiftWalkToCancelListener implements View.OnClickListener {

	final GiftWalkToDialog dialog;
	
	GiftWalkToCancelListener(GiftWalkToDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
	
}
