/*
 * Dismisses the owning UrlSendDialog when its cancel button is clicked, without other side
 * effects.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;

class UrlCancelClickListener implements View.OnClickListener {
	
	final UrlSendDialog owner;
	
	UrlCancelClickListener(UrlSendDialog urlDialog) {
		this.owner = urlDialog;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
	
}
