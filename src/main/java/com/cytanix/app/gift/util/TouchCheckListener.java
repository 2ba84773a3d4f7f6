/*
 * Toggles the first-touch checkbox on the default touch dialog: each click flips touchedAccount
 * between the account code and 0 and swaps the left icon to match. TouchConfirmListener later
 * saves the value.
 */
package com.cytanix.app.gift.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

/** 首次摸鱼标识 */
class TouchCheckListener implements View.OnClickListener {

	final GiftDialog dialog; 
	
	TouchCheckListener(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Drawable touch;
		if (dialog.touchedAccount != dialog.accountCode) {
			touch = dialog.activity.getResources().getDrawable(R.drawable.btn_chat_checkbox_pre);
			dialog.touchedAccount = dialog.accountCode;
		} else {
			touch = dialog.activity.getResources().getDrawable(R.drawable.btn_chat_checkbox_nor);
			dialog.touchedAccount = 0;
		}
		// setCompoundDrawables uses the drawable's own bounds, so without these the icon would
		// have zero size.
		touch.setBounds(0, 0, touch.getMinimumWidth(), touch.getMinimumHeight());
		dialog.operationView.setCompoundDrawables(touch, null, null, null); // 设置左图标
	}
	
}
