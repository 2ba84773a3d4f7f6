/*
 * Dismisses the owning UrlSendDialog when its ok button is clicked, without other side effects.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class UrlOkClickListener implements View.OnClickListener {
	
	final UrlSendDialog owner;
	
	UrlOkClickListener(UrlSendDialog urlDialog) {
		this.owner = urlDialog;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
	
}
