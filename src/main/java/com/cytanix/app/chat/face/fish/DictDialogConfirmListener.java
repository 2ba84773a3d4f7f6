/*
 * Send button of the dictionary confirm dialog. It closes the dialog, then hands the message,
 * price and count held by the SendPriceCallback to that callback's panel through sendFishOrder.
 */
package com.cytanix.app.chat.face.fish;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 字典的发送(确认)点击事件
 *
 */
class DictDialogConfirmListener implements View.OnClickListener {
	final SendPriceCallback item;
	final ConfigurableDialog dialog;
	
	DictDialogConfirmListener(SendPriceCallback item, ConfigurableDialog dialog) {
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		item.panel.sendFishOrder(item.message, item.price, item.count);
	}
}
