/*
 * Dismisses the GifDetailDialog it was built with when the view it is attached to is clicked.
 */
package com.cytanix.app.chat.gift.dialog;

import android.view.View;

class GifDetailDismissListener implements View.OnClickListener {

	final GifDetailDialog dialog;
	
	GifDetailDismissListener(GifDetailDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
