/*
 * Handles a tap on a response row's button, whose tag is the guest id as a Long. Unless the
 * guest_get_check setting is true, it shows a fee dialog whose OK button confirms the deal;
 * otherwise it confirms the deal directly. Either way, a successful confirmation reloads the
 * response list.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ResponseClickListener implements View.OnClickListener {
	
	final ResponseListAdapter owner;
	ResponseClickListener(ResponseListAdapter owner) { this.owner = owner; }

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Long) {
			if (!SettingSPUtil.getBoolean("guest_get_check")) {
				ConfigurableDialog dialog = new ConfigurableDialog(owner.activity, 5);
				dialog.setHint("\u56de\u9988\u8be5\u7528\u6237\u4e00\u6761\u8d35\u5bbe\u9c7c\uff0c\u9700\u8981\u82b1\u8d3950g");
				dialog.setOnDismissListener(new GuestCheckDismissListener(this, dialog));
				dialog.setOkClickListener(new PaymentConfirmListener(this, tag, dialog));
				dialog.setCancelClickListener(new DialogCancelListener(this, dialog));
			} else {
				owner.loader.confirmDeal(owner.shopCode, (Long) tag, new ConfirmCallback(this));
			}
		}
	}

}
