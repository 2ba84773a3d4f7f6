/*
 * Dialog listener that discards the password typed so far. Resetting inputIndex to 0 makes the
 * next key press fill the first digit again; the dialog is closed last.
 */
package com.cytanix.app.wallet.safemanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 清空已输入的密码并关闭对话框
 *
 */
class ResetPwdDialogListener implements OnClickListener {

	final WalletSetPwdActivity activity;
	final ConfigurableDialog dialog;

	ResetPwdDialogListener(WalletSetPwdActivity activity, ConfigurableDialog dialog) {
		this.activity  = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.inputIndex = 0;
		// The loop needs at least six entries in both pwdViews and secondPwd; with fewer, it
		// throws and the dialog is left open.
		for (int i = 0; i < 6; i++) {
			activity.pwdViews.get(i).setText("");
			activity.secondPwd[i] = "";
		}
		dialog.dismiss();
	}
}
