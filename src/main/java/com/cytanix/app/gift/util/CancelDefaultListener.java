/*
 * Click handler that closes the given GiftDialog without submitting anything; initFeedViews
 * attaches it to the cancel button.
 */
package com.cytanix.app.gift.util;

import android.view.View;

/** 摸鱼界面取消按钮监听 */
class CancelDefaultListener implements View.OnClickListener {

	final GiftDialog dialog; 
	
	CancelDefaultListener(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
