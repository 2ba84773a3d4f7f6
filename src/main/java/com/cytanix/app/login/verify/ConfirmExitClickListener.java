/*
 * Confirm button of the no-phone dialog: it dismisses the dialog, shows a short toast and opens
 * LoginActivity. Unlike ConfirmLoginClickListener, it does not finish the verification activity,
 * which stays below in the back stack.
 */
package com.cytanix.app.login.verify;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.login.LoginActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

final class ConfirmExitClickListener implements View.OnClickListener {

	final AccountProtectActivity activity;
	final ConfigurableDialog dialog;
	
	ConfirmExitClickListener(AccountProtectActivity activity,
			ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.toast("确定");
		Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
	}
	
}
