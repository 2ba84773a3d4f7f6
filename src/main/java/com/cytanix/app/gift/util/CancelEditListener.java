/*
 * Click handler that closes the given GiftDialog without submitting anything; initEditViews
 * attaches it to the cancel button in both modes.
 */
package com.cytanix.app.gift.util;

import android.view.View;

/** 取消修改监听 */
class CancelEditListener implements View.OnClickListener {

	final GiftDialog dialog; 
	
	CancelEditListener(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
