/*
 * SaltQrCodePopup sets this click listener on its QR image. Its onClick body is empty, so a tap on
 * the image does nothing.
 */
package com.cytanix.app.weel;

import android.view.View;

class SaltQrImageClickListener implements View.OnClickListener {
	final SaltQrCodePopup activity;
	
	SaltQrImageClickListener(SaltQrCodePopup activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
	
}
