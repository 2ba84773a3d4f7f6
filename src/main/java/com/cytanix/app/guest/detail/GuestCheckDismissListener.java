/*
 * Saves the fee dialog's checkbox under the guest_get_check setting whenever the dialog is
 * dismissed, whether by OK or by cancel. Once that setting is true, ResponseClickListener confirms
 * deals without showing the dialog.
 */
package com.cytanix.app.guest.detail;

import android.content.DialogInterface;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class GuestCheckDismissListener implements DialogInterface.OnDismissListener {
	
	final ResponseClickListener owner;
	final ConfigurableDialog dialog;
	GuestCheckDismissListener(ResponseClickListener owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		SettingSPUtil.putBoolean("guest_get_check", this.dialog.isChecked());
	}

}
