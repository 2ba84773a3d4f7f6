/*
 * Click handler that closes the SignatureDialog passed to it.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	
	final SignatureDialog popup;
	
	PopupDismissListener (SignatureDialog popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
	
}
