/*
 * Dismisses the TextDetailDialog it was built with when its view is clicked; the dialog attaches
 * it to the back icon.
 */
package com.cytanix.app.chat.gift.dialog;

import android.view.View;

class TextDetailDismissListener implements View.OnClickListener {
	
	final TextDetailDialog dialog;
	
	TextDetailDismissListener(TextDetailDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
